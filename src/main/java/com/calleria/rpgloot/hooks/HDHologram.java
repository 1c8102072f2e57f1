/*
 * Adapts a HolographicDisplays hologram to LootHologram; the constructor creates an empty hologram
 * at the location through the API bound to the plugin instance, then fills it through setLines.
 */
package com.calleria.rpgloot.hooks;

import com.calleria.rpgloot.RPGLoot;

import java.util.List;

import me.filoghost.holographicdisplays.api.HolographicDisplaysAPI;
import me.filoghost.holographicdisplays.api.hologram.Hologram;

import org.bukkit.Location;
import org.jetbrains.annotations.NotNull;

public class HDHologram implements LootHologram {

    private final Hologram hologram;

    HDHologram(@NotNull Location location, @NotNull List<String> lines) {
        hologram = HolographicDisplaysAPI.get(RPGLoot.instance).createHologram(location);
        setLines(lines);
    }

    @Override
    public void setLines(@NotNull List<String> lines) {
        // Clearing first makes each call replace all lines rather than add to them.
        hologram.getLines().clear();
        for (String line : lines) {
            hologram.getLines().appendText(line);
        }
    }

    @Override
    public void delete() {
        hologram.delete();
    }
}
