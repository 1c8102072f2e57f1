// Stand-in for the HolographicDisplays 3 plug-in (stubs/holographicdisplays): only the API members RPGLoot calls.
package me.filoghost.holographicdisplays.api;

import me.filoghost.holographicdisplays.api.hologram.Hologram;
import me.filoghost.holographicdisplays.plugin.HolographicDisplays;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public interface HolographicDisplaysAPI {
    static HolographicDisplaysAPI get(Plugin plugin) {
        return HolographicDisplays.getInstance();
    }

    Hologram createHologram(Location source);
}
