/*
 * Static text helpers: whitespace collapsing, '&' colour-code translation and stripping, splitting
 * on a literal backslash-n marker, lenient number parsing with defaults, capitalisation routed by
 * server version, and prefix filtering for tab completion.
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

public class StringUT
{
    /**
     * @param s input
     * @return text without multiple spaces (one space max)
     */
    @NotNull
    public static String oneSpace(@NotNull String s)
    {
        // Example: "  a \t b " becomes "a b".
        return s.trim().replaceAll("\\s+", " ");
    }

    /**
     * @param s input
     * @return text without spaces
     */
    @NotNull
    public static String noSpace(@NotNull String s)
    {
        return s.trim().replaceAll("\\s+", "");
    }

    /**
     * @param s input
     * @return colored text translating '&' char
     */
    @NotNull
    public static String color(@NotNull String s)
    {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * @param s input
     * @return text without colors
     */
    @NotNull
    public static String colorOff(@NotNull String s)
    {
        String stripped = ChatColor.stripColor(s);
        // Guards against a null result from stripColor, so callers always receive a string.
        if (stripped == null)
            return "";
        else
            return stripped;
    }

    /**
     * @param list text list to color
     * @return list colored translating '&' char
     */
    @NotNull
    public static List<String> color(@NotNull List<String> list)
    {
        // Replaces the elements in place and returns the same list, so the list must support set,
        // or an UnsupportedOperationException is thrown.
        for(int i = 0; i < list.size(); i++)
            list.set(i, color(list.get(i)));

        return list;
    }

    @NotNull
    public static List<String> asList(@NotNull String lined)
    {
        // The regex matches a literal backslash followed by 'n', not a newline. "a \n b" typed
        // literally gives ["a", "b"]. Input made only of markers leaves no parts, giving an empty
        // list, while "" gives a list holding one empty string.
        String[] parts = lined.split("\\\\n");
        if (parts.length == 0)
            return Collections.emptyList();
        else
        {
            List<String> list = new ArrayList<String>();
            for(String line : parts)
                list.add(line.trim());

            return list;
        }
    }

    public static double getNumD(@NotNull String input, double def) //return input number or def
    {
        return getNumD(input, def, false);
    }

    public static double getNumD(@NotNull String input, double def, boolean allowNega) //return input number or def
    {
        try
        {
            double amount = Double.parseDouble(input);
            // A negative value reuses the catch path, so "-2" returns def unless negatives are
            // allowed.
            if (amount < 0 && !allowNega)
                throw new NumberFormatException();

            return amount;
        }
        catch(NumberFormatException e)
        {
            return def;
        }
    }

    public static int getNumI(@NotNull String input, int def) //return input number or def
    {
        return getNumI(input, def, false);
    }

    public static int getNumI(@NotNull String input, int def, boolean nega) //return input number or def
    {
        // Decimals are accepted and truncated toward zero, e.g. "3.9" gives 3. Values past the int
        // range clamp to its limits.
        return (int) getNumD(input, def, nega);
    }

    @NotNull
    public static String capitalizeFully(@NotNull String s)
    {
        // Below 1.14 the commons-lang3 WordUtils is called directly; from 1.14 the copy bundled
        // under CraftBukkit's libs package is used. "hELLO wORLD" becomes "Hello World".
        if (VersionUtils.Version.getCurrent().isLower(VersionUtils.Version.V1_14_R1))
            return WordUtils.capitalizeFully(s);
        else
            return org.bukkit.craftbukkit.libs.org.apache.commons.lang3.text.WordUtils.capitalizeFully(s);
    }

    @NotNull
    public static String capitalizeFirstLetter(@NotNull String original)
    {
        if (original.isEmpty())
            return original;

        // Only the first character changes, so "hELLO" becomes "HELLO".
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    @NotNull
    public static List<String> getByFirstLetters(@NotNull String arg, @NotNull List<String> source)
    {
        List<String> ret = new ArrayList<>();
        // The copy leaves the caller's list untouched. Matching is a case-insensitive prefix test,
        // and the matches come back sorted.
        List<String> sugg = new ArrayList<>(source);

        StringUtil.copyPartialMatches(arg, sugg, ret);
        Collections.sort(ret);

        return ret;
    }
}
