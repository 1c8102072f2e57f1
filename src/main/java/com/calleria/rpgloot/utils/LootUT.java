/*
 * Static helpers for loot effects: building a game profile that carries a skin texture, centring
 * locations on a block, formatting durations with unit words from the plugin's language config,
 * mapping colour names to Bukkit colours, and spawning particles from a text spec. The only shared
 * state is the plugin reference captured at class initialization, which getTime reads for its
 * localized unit words. The particle spec has the form "NAME" or "NAME:data", where data is an RGB
 * triple or colour name for dust, or a material name for block and item cracks.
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

public class LootUT
{
    /**
     * Read once when the class is first initialized, so RPGLoot.instance must already be set by
     * then or getTime fails on a null plugin.
     */
    private static RPGLoot plugin = RPGLoot.instance;

    @NotNull
    public static GameProfile getTexturedGameProfile(@NotNull String texture)
    {
        // A random UUID and null name suffice because only the "textures" property is used to
        // carry the skin data.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", texture));

        return profile;
    }

    @NotNull
    public static Location getCenter(@NotNull Location loc, boolean vert)
    {
        // Block coordinates are floored first, so x = -3.2 becomes -4 and then -3.5. With vert
        // false the Y stays at the block's whole value, e.g. 64 rather than 64.5. Yaw and pitch
        // are not carried over.
        return new Location(loc.getWorld(), getRelativeCoord(loc.getBlockX()), vert? getRelativeCoord(loc.getBlockY()) : loc.getBlockY(), getRelativeCoord(loc.getBlockZ()));
    }

    @NotNull
    public static Location getCenter(@NotNull Location loc)
    {
        return getCenter(loc, true);
    }

    private static double getRelativeCoord(int coord)
    {
        return coord + 0.5;
    }

    /**
     * @param max end time in millisecs
     * @param min start time in millisecs
     * @return time of format in days, hours and minutes
     */
    @NotNull
    public static String getTimeLeft(long max, long min)
    {
        return getTime(max - min);
    }

    /**
     * @param until millisecs to count time left
     * @return time of format in days, hours and minutes
     */
    @NotNull
    public static String getTimeLeft(long until)
    {
        // A timestamp already past gives a negative duration; getTime then prints only negative
        // seconds, e.g. -90000 ms gives "-30" plus the seconds word.
        return getTime(until - System.currentTimeMillis());
    }

    @NotNull
    public static String getTime(long time)
    {
        // Each unit is derived from the full total before the remainders are taken. Example:
        // 90061000 ms gives 90061 s, 1501 min, 25 h, 1 day, then remainders of 1 s, 1 min, 1 h, so
        // the result is "1 day 1 hour 1 min 1 sec" using the language words.
        long secs = (time / 1000);
        long mins = (time / 1000) / 60;
        long hours = mins / 60;
        long days = hours / 24;

        secs = secs % 60;
        mins = mins % 60;
        hours = hours % 24;

        String text = "";
        JLang lang = plugin.lang();

        if (days > 0)
            text += days + " " + lang.Time_Day.getMsg();

        if (hours > 0)
            text += " " + hours + " " + lang.Time_Hour.getMsg();

        if (mins > 0)
            text += " " + mins + " " + lang.Time_Min.getMsg();

        // Seconds always appear when no larger unit did, so 0 or 500 ms gives "0" plus the seconds
        // word; otherwise a zero seconds count is left out.
        if (text.isEmpty())
            text += secs + " " + lang.Time_Sec.getMsg();
        else
        if (secs > 0)
            text += " " + secs + " " + lang.Time_Sec.getMsg();

        // Strips the leading space left when days is zero and collapses any doubled spaces from
        // the message texts.
        return StringUT.oneSpace(text);
    }

    @NotNull
    public static Color getColorByName(@NotNull String s)
    {
        // Matching ignores case, and any unlisted name falls through to white.
        switch(s.toUpperCase())
        {
            case "AQUA":    return Color.AQUA;
            case "BLACK":   return Color.BLACK;
            case "BLUE":    return Color.BLUE;
            case "GRAY":    return Color.GRAY;
            case "GREEN":   return Color.GREEN;
            case "LIME":    return Color.LIME;
            case "MAROON":  return Color.MAROON;
            case "NAVY":    return Color.NAVY;
            case "OLIVE":   return Color.OLIVE;
            case "ORANGE":  return Color.ORANGE;
            case "PURPLE":  return Color.PURPLE;
            case "RED":     return Color.RED;
            case "SILVER":  return Color.SILVER;
            case "TEAL":    return Color.TEAL;
            case "WHITE":   return Color.WHITE;
            case "YELLOW":  return Color.YELLOW;
        }

        return Color.WHITE;
    }

    /**
     * Unknown particle names make the method return without spawning anything. The offsets x, y, z
     * spread the particles, while speed is not passed for dust particles.
     */
    public static void playEffect(String eff, Location loc, float x, float y, float z, float speed, int count)
    {
        World world = loc.getWorld();
        if (world == null)
            return;
        Particle particle;
        try
        {
            // A spec with two or more colons is passed whole to valueOf, which fails, so nothing
            // spawns.
            if (eff.split(":").length == 2)
                particle = Particle.valueOf(eff.split(":")[0].toUpperCase());
            else
                particle = Particle.valueOf(eff.toUpperCase());
        }
        catch(IllegalArgumentException e)
        {
            return;
        }
        // Dust particles require DustOptions, which holds a colour and a fixed size of 1.5.
        if (particle == Particle.REDSTONE)
        {
            Color color = Color.WHITE;
            if (eff.split(":").length == 2)
            {
                String colorSpec = eff.split(":")[1];
                // "255,0,0" yields red. Non-numeric parts make parseInt throw a
                // NumberFormatException that is not caught here.
                if (colorSpec.split(",").length == 3)
                {
                    String[] rgb = colorSpec.split(",");

                    int r = Integer.parseInt(rgb[0]);
                    int g = Integer.parseInt(rgb[1]);
                    int b = Integer.parseInt(rgb[2]);

                    color = Color.fromRGB(r, g, b);
                }
                else
                    //FROM COLOR TEXT
                    color = getColorByName(colorSpec);
            }

            Particle.DustOptions data = new Particle.DustOptions(color, 1.5F);

            world.spawnParticle(particle, loc, count, x, y, z, data);
        }
        else
        if (particle == Particle.BLOCK_CRACK)
        {
            // Block-crack particles need block data, so a missing or unknown material name falls
            // back to stone.
            Material material = null;
            if (eff.split(":").length == 2)
                material = Material.getMaterial(eff.split(":")[1].toUpperCase());
            if (material == null)
                material = Material.STONE;
            world.spawnParticle(particle, loc, count, x, y, z, speed, material.createBlockData());
        }
        else
        if (particle == Particle.ITEM_CRACK)
        {
            // Item-crack particles need an ItemStack; the same stone fallback applies.
            Material material = null;
            if (eff.split(":").length == 2)
                material = Material.getMaterial(eff.split(":")[1].toUpperCase());
            if (material == null)
                material = Material.STONE;
            world.spawnParticle(particle, loc, count, x, y, z, speed, new ItemStack(material));
        }
        else
            world.spawnParticle(particle, loc, count, x, y, z, speed);
    }
}
