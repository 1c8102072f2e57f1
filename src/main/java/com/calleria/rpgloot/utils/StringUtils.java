/*
 * Static string helpers for a Bukkit plugin: collapsing whitespace, translating and stripping '&'
 * colour codes, splitting text on a literal backslash-n, lenient number parsing with a fallback,
 * capitalising, and filtering tab-completion suggestions. No method holds state. The int parsers
 * go through the double parser. The list colouring calls the single-string colouring on each
 * element.
 */
package com.calleria.rpgloot.utils;

import com.calleria.rpgloot.nms.VersionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.util.StringUtil;
import org.jetbrains.annotations.NotNull;

public class StringUtils {

    @NotNull
    public static String oneSpace(@NotNull String s) {
        return s.trim().replaceAll("\\s+", " ");
    }

    @NotNull
    public static String noSpace(@NotNull String s) {
        return s.trim().replaceAll("\\s+", "");
    }

    @NotNull
    public static String color(@NotNull String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    @NotNull
    public static String colorOff(@NotNull String s) {
        return ChatColor.stripColor(s);
    }

    @NotNull
    public static List<String> color(@NotNull List<String> list) {
        // Rewrites the caller's list in place and returns that same instance, so the list passed
        // in must allow set.
        for (int i = 0; i < list.size(); i++)
            list.set(i, color(list.get(i)));

        return list;
    }

    @NotNull
    public static List<String> asList(@NotNull String lined) {
        // The regex matches the two characters backslash and n, not a newline. So "a \n b" as
        // typed in a config gives ["a", "b"] after trimming. Input made only of separators splits
        // to no elements, and an immutable empty list is returned.
        String[] split = lined.split("\\\\n");

        if (split.length == 0)
            return Collections.emptyList();

        List<String> list = new ArrayList<>();

        for (String s : split)
            list.add(s.trim());

        return list;
    }

    public static double getNumD(@NotNull String input, double def) {
        return getNumD(input, def, false);
    }

    public static double getNumD(@NotNull String input, double def, boolean allowNega) {
        try {
            double amount = Double.parseDouble(input);
            // Throwing here sends negatives to the catch, so "-3" with allowNega false returns
            // def.
            if (amount < 0 && !allowNega)
                throw new NumberFormatException();

            return amount;
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public static int getNumI(@NotNull String input, int def){
        return getNumI(input, def ,false);
    }

    public static int getNumI(@NotNull String input, int def, boolean nega){
        // Parses as a double and then casts, truncating toward zero, so "2.9" gives 2.
        return (int)getNumD(input, def, nega);
    }

    @NotNull
    public static String capitalizeFully(@NotNull String s) {
        // Before V1_14_R1 the directly imported WordUtils is used; from that version on, the copy
        // under CraftBukkit's relocated libs package is used.
        if (VersionUtils.Version.getCurrent().isLower(VersionUtils.Version.V1_14_R1))
            return WordUtils.capitalizeFully(s);

        return org.bukkit.craftbukkit.libs.org.apache.commons.lang3.text.WordUtils.capitalizeFully(s);
    }

    @NotNull
    public static String capitalizeFirstLetter(@NotNull final String original) {
        if (original.isEmpty())
            return original;

        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    @NotNull
    public static List<String> getByFirstLetters(@NotNull String arg, @NotNull List<String> source){
        List<String> ret = new ArrayList<>();
        List<String> sugg = new ArrayList<>(source);
        // Works on a copy so the caller's source list is untouched. Entries starting with arg,
        // ignoring case, are added to ret, which is then sorted.
        StringUtil.copyPartialMatches(arg, sugg, ret);
        Collections.sort(ret);
        return ret;
    }


}
