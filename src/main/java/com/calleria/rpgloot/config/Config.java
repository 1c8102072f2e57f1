/*
 * Holds the plugin's settings as static fields that setup fills from config.yml, first loading the
 * file or extracting the bundled default. Other code reads these fields directly, so setup must
 * run before that. It must also run after hook states are known, because some groups are read only
 * when a HookEnum hook is enabled. Fields for disabled hooks or features are not assigned, so they
 * keep null or whatever an earlier call left.
 */
package com.calleria.rpgloot.config;

import com.calleria.rpgloot.hooks.HookEnum;
import com.calleria.rpgloot.utils.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class Config {

	private static JYML cfg;

	//Core
	public static String CORE_LANG;
	public static String[] CORE_ALIASES;

	//General
	public static Set<String> GENERAL_ENTITY_BLACKLIST;
	public static Set<String> GENERAL_MYTHIC_BLACKLIST;
	public static Set<String> GENERAL_WORLD_BLACKLIST;
	public static Set<String> GENERAL_REGION_BLACKLIST;
	public static Set<String> GENERAL_SPAWN_REASON_BLACKLIST;

	//Loot Box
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

	public static void setup(@NotNull JavaPlugin plugin){
		cfg = JYML.loadOrExtract(plugin, "config.yml");

		//CORE
		CORE_LANG = cfg.getString("core.lang", "en");
		// The aliases are split on commas without trimming. "rpgloot,loot" gives [rpgloot, loot],
		// but "rpgloot, loot" keeps a leading space on the second alias. Index 0 serves as the
		// main label.
		CORE_ALIASES = cfg.getString("core.command-aliases", "rpgloot").split(",");

		//GENERAL
		String path = "general.";

		GENERAL_ENTITY_BLACKLIST = new HashSet<>(cfg.getStringList(path + "entity-blacklist"));

		// These sets are read only while their hook is enabled. With the hook off, they stay null
		// rather than empty.
		if(HookEnum.MYTHIC_MOBS.isEnabled()){
			GENERAL_MYTHIC_BLACKLIST = new HashSet<>(cfg.getStringList(path + "mythic-mobs-blacklist"));
		}
		if(HookEnum.WORLD_GUARD.isEnabled()){
			GENERAL_REGION_BLACKLIST = new HashSet<>(cfg.getStringList(path + "world-guard-blacklist"));
		}
		GENERAL_WORLD_BLACKLIST = new HashSet<>(cfg.getStringList(path + "world-blacklist"));
		GENERAL_SPAWN_REASON_BLACKLIST = new HashSet<>(cfg.getStringList(path + "spawn-reason-blacklist"));

		//LOOT BOX
		path = "loot-box.";

		LOOT_LIFE_TIME = cfg.getInt(path+"life-time", 360);

		LOOT_PROTECTION_ENABLED = cfg.getBoolean(path+"protection.enabled");
		LOOT_PROTECTION_ALLOW_BREAK = cfg.getBoolean(path+"protection.allow-break");

		LOOT_GUI_TITLE = StringUtils.color(cfg.getString(path+"gui.title", "&lLoot &8&l[&4&l%entity%&8&l]"));
		LOOT_TEXTURE = cfg.getString(path+"texture");

		// Assigns the flag and tests it in one step. The particle names are read only when the
		// flag is true.
		if(LOOT_PARTICLES_ENABLED = cfg.getBoolean(path+"particles.enabled")){
			LOOT_PARTICLES_INDICATE = cfg.getString(path+"particles.indicate", "SPELL_WITCH");
			LOOT_PARTICLES_REMOVE = cfg.getString(path+"particles.remove", "CLOUD");
		}

		// This needs one of the two hologram hooks. With neither hook enabled,
		// LOOT_HOLOGRAM_ENABLED is not updated at all.
		if(HookEnum.HOLOGRAPHIC_DISPLAYS.isEnabled() || HookEnum.DECENT_HOLOGRAMS.isEnabled()){
			if(LOOT_HOLOGRAM_ENABLED = cfg.getBoolean(path+"holograms.enabled")){
				LOOT_HOLOGRAM_TEXT = StringUtils.color(cfg.getStringList(path+"holograms.text"));
			}
		}
	}
}
