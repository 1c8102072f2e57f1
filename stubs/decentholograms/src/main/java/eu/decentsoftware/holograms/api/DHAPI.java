// Stand-in for the DecentHolograms plug-in (stubs/decentholograms): only the API members RPGLoot calls.
package eu.decentsoftware.holograms.api;

import java.util.List;

import eu.decentsoftware.holograms.api.holograms.Hologram;

import org.bukkit.Location;

public final class DHAPI {
    /** A hologram that is not saved to a file; the name must be free. */
    public static Hologram createHologram(String name, Location location, List<String> lines) {
        return Hologram.create(name, location, lines);
    }

    public static void setHologramLines(Hologram hologram, List<String> lines) {
        hologram.setLines(lines);
    }
}
