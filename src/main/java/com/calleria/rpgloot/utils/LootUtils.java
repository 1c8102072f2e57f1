/*
 * Static helpers for loot display. They build a GameProfile that carries a texture property and
 * compute block-centre locations. They also format a millisecond duration using time-unit words
 * from the plugin's JLang, and spawn particles described by a text spec. The plugin instance is
 * read once, when the class loads.
 */
package com.calleria.rpgloot.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.config.JLang;

import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class LootUtils {

    private static RPGLoot plugin = RPGLoot.instance;

    @NotNull
    public static GameProfile getTexturedGameProfile(@NotNull String texture) {
        // Each profile gets a random UUID and a null name, and the texture string is stored under
        // the "textures" key.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", texture));
        return profile;
    }

    /**
     * @param loc Location
     * @param vert whether to center the Y coordinate too
     * @return new Center Location
     */
    @NotNull
    public static Location getCenter(@NotNull Location loc, boolean vert) {
        // The block coordinates are used, so any fraction of the input is discarded. With vert
        // false, Y stays the integer block Y.
        return new Location (
                loc.getWorld(),
                getRelativeCoord(loc.getBlockX()),
                vert ? getRelativeCoord(loc.getBlockY()) : loc.getBlockY(),
                getRelativeCoord(loc.getBlockZ()));
    }

    /**
     * @param loc Location
     * @return new Center Location
     */
    @NotNull
    public static Location getCenter(@NotNull Location loc) {
        return getCenter(loc, true);
    }

    private static double getRelativeCoord(int i) {
        // getBlockX() already floors, so negative coordinates also land on the block centre.
        return i + 0.5;
    }

    @NotNull
    public static String getTimeLeft(long max, long min) {
        // max is expected to be the later time. A negative difference falls through to seconds
        // only, e.g. -5000 gives "-5" seconds.
        return getTime(max - min);
    }

    @NotNull
    public static String getTimeLeft(long until) {
        // until is an epoch-millisecond timestamp.
        return getTime(until - System.currentTimeMillis());
    }

    /**
     * Splits the time into days, hours, minutes and seconds, then shows only the non-zero units.
     * For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Exactly 60000 ms shows
     * only the minute, because zero seconds are dropped once other text exists.
     */
    @NotNull
    public static String getTime(long time) {
        long secs = time / 1000;
        long mins = (time / 1000) / 60;
        long hours = mins / 60;
        long days = hours / 24;

        secs = secs % 60;
        mins = mins % 60;
        hours = hours % 24;
        String text = "";
        JLang lang = plugin.lang();
        // When days is zero, the text starts with a space, and the result then passes through
        // StringUtils.oneSpace.
        if (days > 0) {
            text += days + " " + lang.Time_Day.getMsg();
        }
        if (hours > 0) {
            text += " " + hours + " " + lang.Time_Hour.getMsg();
        }
        if (mins > 0) {
            text += " " + mins + " " + lang.Time_Min.getMsg();
        }
        // Seconds are always shown when no larger unit is, so anything under 1000 ms gives "0"
        // seconds.
        if (text.isEmpty()) {
            text += secs + " " + lang.Time_Sec.getMsg();
        } else {
            if (secs > 0) text += " " + secs + " " + lang.Time_Sec.getMsg();
        }

        return StringUtils.oneSpace(text);
    }

    @NotNull
    public static Color getColorByName(@NotNull String name) {
        // Matching ignores case. Any name not listed falls through the default into the WHITE
        // case.
        switch (name.toUpperCase()) {
            case "BLACK":
                return Color.BLACK;
            case "NAVY":
                return Color.NAVY;
            case "GREEN":
                return Color.GREEN;
            case "TEAL":
                return Color.TEAL;
            case "MAROON":
                return Color.MAROON;
            case "OLIVE":
                return Color.OLIVE;
            case "ORANGE":
                return Color.ORANGE;
            case "SILVER":
                return Color.SILVER;
            case "GRAY":
                return Color.GRAY;
            case "BLUE":
                return Color.BLUE;
            case "LIME":
                return Color.LIME;
            case "AQUA":
                return Color.AQUA;
            case "RED":
                return Color.RED;
            case "PURPLE":
                return Color.PURPLE;
            case "YELLOW":
                return Color.YELLOW;
            default:
            case "WHITE":
                return Color.WHITE;
        }
    }
    /**
     * eff is either "NAME" or "NAME:extra". More than one colon makes the whole string the
     * particle name, which usually fails, and then nothing is spawned. A world-less location also
     * spawns nothing.
     */
    public static void playEffect(String eff, Location loc, float x, float y, float z, float speed, int count) {
        World world = loc.getWorld();
        if (world == null) return;
        Particle particle;
        try {
            if (eff.split(":").length == 2) particle = Particle.valueOf(eff.split(":")[0].toUpperCase());
            else particle = Particle.valueOf(eff.toUpperCase());
        } catch (IllegalArgumentException ex) {
            return;
        }
        // For REDSTONE, extra is either "r,g,b", such as "REDSTONE:255,0,0", or a colour name.
        // Without extra the dust is white, its size is 1.5, and speed is not passed.
        if (particle == Particle.REDSTONE) {
            Color color = Color.WHITE;
            if (eff.split(":").length == 2) {
                String colorText = eff.split(":")[1];
                if (colorText.split(",").length == 3) {
                    String[] rgb = colorText.split(",");
                    // Non-numeric parts throw a NumberFormatException, and the colour is built
                    // outside the try, so that exception reaches the caller.
                    int r = Integer.parseInt(rgb[0]);
                    int g = Integer.parseInt(rgb[1]);
                    int b = Integer.parseInt(rgb[2]);
                    color = Color.fromRGB(r, g, b);
                } else {
                    color = LootUtils.getColorByName(colorText);
                }
            }
            Particle.DustOptions data = new Particle.DustOptions(color, 1.5f);
            world.spawnParticle(particle, loc, count, x, y, z, data);
        } else if (particle == Particle.BLOCK_CRACK) {
            Material material = null;
            // extra names a material, for example "BLOCK_CRACK:dirt" gives DIRT. A missing or
            // unknown name falls back to STONE. ITEM_CRACK below follows the same rule.
            if (eff.split(":").length == 2) material = Material.getMaterial(eff.split(":")[1].toUpperCase());
            if (material == null) material = Material.STONE;
            world.spawnParticle(particle, loc, count, x, y, z, speed, material.createBlockData());
        } else if (particle == Particle.ITEM_CRACK) {
            Material material = null;
            if (eff.split(":").length == 2) material = Material.getMaterial(eff.split(":")[1].toUpperCase());
            if (material == null) material = Material.STONE;
            world.spawnParticle(particle, loc, count, x, y, z, speed, new ItemStack(material));
        } else {
            world.spawnParticle(particle, loc, count, x, y, z, speed);
        }
    }
}
