// Stand-in for the commons-lang3 copy that CraftBukkit relocates (stubs/server): hands on to commons-lang3.
package org.bukkit.craftbukkit.libs.org.apache.commons.lang3.text;

@SuppressWarnings("deprecation")
public class WordUtils {
    public static String capitalizeFully(String str) {
        return org.apache.commons.lang3.text.WordUtils.capitalizeFully(str);
    }
}
