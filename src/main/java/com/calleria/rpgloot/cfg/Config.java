/*
 * Reads config.yml, extracting it first via JYML.loadOrExtract, into public static fields that
 * other code reads after setup has run. Settings tied to a hook (MythicMobs and WorldGuard
 * blacklists, holograms) are only read when that hook reports enabled, otherwise those fields are
 * not assigned. Colour codes in the GUI title and hologram lines are translated here, once, so
 * later readers get ready-to-show text.
 */
package com.calleria.rpgloot.cfg;

import com.calleria.rpgloot.config.JYML;
import com.calleria.rpgloot.hooks.HookEnum;
import com.calleria.rpgloot.utils.StringUT;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class Config {

	private static JYML cfg;
	
	public static String CORE_LANG;
	public static String[] CORE_ALIASES;
	
	public static Set<String> GENERAL_ENTITY_BLACKLIST;
	public static Set<String> GENERAL_MYTHIC_BLACKLIST;
	public static Set<String> GENERAL_WORLD_BLACKLIST;
	public static Set<String> GENERAL_REGION_BLACKLIST;
	public static Set<String> GENERAL_SPAWN_REASON_BLACKLIST;
	
	public static int LOOT_LIFE_TIME;

	public static boolean LOOT_PROTECTION_ENABLED;
	public static boolean LOOT_PROTECTION_ALLOW_BREAK;
	public static String LOOT_GUI_TITLE;
	public static String LOOT_TEXTURE;
	
	public static boolean LOOT_PARTICLES_ENABLED;
	public static String LOOT_PARTICLES_INDICATE;
	public static String LOOT_PARTICLES_REMOVE;
	
	public static boolean LOOT_HOLOGRAM_ENABLED;
	public static List<String> LOOT_HOLOGRAM_TEXT;
	
	public static void setup(@NotNull JavaPlugin plugin) {
		Config.cfg = JYML.loadOrExtract(plugin,"config.yml");
		
		CORE_LANG = cfg.getString("core.lang", "en");
		// Splits on commas with no trimming, so "rpgloot,loot" yields two aliases and the default
		// yields a one-element array.
		CORE_ALIASES = cfg.getString("core.command-aliases", "rpgloot").split(",");
		
        String path = "general.";
        // Copying each list into a HashSet gives constant-time membership checks for the
        // blacklists.
        GENERAL_ENTITY_BLACKLIST = new HashSet<>(cfg.getStringList(path + "entity-blacklist"));
        // When the hook is disabled this field is not assigned and stays null on a first load, so
        // readers must check the hook before using it.
        if (HookEnum.MYTHIC_MOBS.isEnabled()) {
	        GENERAL_MYTHIC_BLACKLIST = new HashSet<>(cfg.getStringList(path + "mythic-mobs-blacklist"));
        }
        if (HookEnum.WORLD_GUARD.isEnabled()) {
            GENERAL_REGION_BLACKLIST = new HashSet<>(cfg.getStringList(path + "world-guard-blacklist"));
        }
        GENERAL_WORLD_BLACKLIST = new HashSet<>(cfg.getStringList(path + "world-blacklist"));
        GENERAL_SPAWN_REASON_BLACKLIST = new HashSet<>(cfg.getStringList(path + "spawn-reason-blacklist"));
        
        path = "loot-box.";
        LOOT_LIFE_TIME = cfg.getInt(path + "life-time", 360);

        LOOT_PROTECTION_ENABLED = cfg.getBoolean(path + "protection.enabled");
        LOOT_PROTECTION_ALLOW_BREAK = cfg.getBoolean(path + "protection.allow-break");
        // Only colour codes are translated; the %entity% placeholder stays in the title for later
        // substitution.
        LOOT_GUI_TITLE = StringUT.color(cfg.getString(path + "gui.title", "&lLoot &8&l[&4&l%entity%&8&l]"));
        LOOT_TEXTURE = cfg.getString(path + "texture");
        
        // The assignment stores the flag and branches on it at once; when it is false the particle
        // names are not reassigned.
        if (LOOT_PARTICLES_ENABLED = cfg.getBoolean(path + "particles.enabled")) {
            LOOT_PARTICLES_INDICATE = cfg.getString(path + "particles.indicate", "SPELL_WITCH");
            LOOT_PARTICLES_REMOVE = cfg.getString(path + "particles.remove", "CLOUD");
        }

        // Without the hologram hook neither the flag nor the text is read, so the flag keeps its
        // earlier value (false on a first load).
        if (HookEnum.HOLOGRAPHIC_DISPLAYS.isEnabled()) {
            if (LOOT_HOLOGRAM_ENABLED = cfg.getBoolean(path + "holograms.enabled")) {
                LOOT_HOLOGRAM_TEXT = StringUT.color(cfg.getStringList(path + "holograms.text"));
            }
        }
	}
}
