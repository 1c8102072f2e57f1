// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit;

/**
 * Lacks equals, so two colours with the same RGB value are unequal here, while Bukkit's Color
 * compares them by value.
 */
public final class Color {
    public static final Color WHITE = fromRGB(0xFFFFFF), SILVER = fromRGB(0xC0C0C0), GRAY = fromRGB(0x808080),
            BLACK = fromRGB(0), RED = fromRGB(0xFF0000), MAROON = fromRGB(0x800000), YELLOW = fromRGB(0xFFFF00),
            OLIVE = fromRGB(0x808000), LIME = fromRGB(0x00FF00), GREEN = fromRGB(0x008000), AQUA = fromRGB(0x00FFFF),
            TEAL = fromRGB(0x008080), BLUE = fromRGB(0x0000FF), NAVY = fromRGB(0x000080), PURPLE = fromRGB(0x800080), ORANGE = fromRGB(0xFFA500);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        if ((rgb >> 24) != 0) throw new IllegalArgumentException("Extraneous data in: " + rgb);
        return new Color(rgb);
    }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) >> 8 != 0) throw new IllegalArgumentException("Colour out of range");
        return new Color(red << 16 | green << 8 | blue);
    }
}
