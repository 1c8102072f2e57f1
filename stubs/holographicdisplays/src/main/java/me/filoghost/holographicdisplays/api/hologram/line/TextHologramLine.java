// Stand-in for the HolographicDisplays 3 plug-in (stubs/holographicdisplays): only the API members RPGLoot calls.
package me.filoghost.holographicdisplays.api.hologram.line;

public interface TextHologramLine {
    String getText();
}
