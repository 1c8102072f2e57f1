// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.util;

import java.util.Collection;

public class StringUtil {
    /**
     * Unlike Bukkit, which rejects a null token, originals or collection with
     * IllegalArgumentException, this stub checks none of them.
     */
    public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals,
                                                                            T collection) {
        for (String string : originals) {
            if (startsWithIgnoreCase(string, token)) collection.add(string);
        }
        return collection;
    }

    public static boolean startsWithIgnoreCase(String string, String prefix) {
        return string.length() >= prefix.length() && string.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
