/*
 * Adapts a DecentHolograms hologram to LootHologram: the constructor creates it under the given
 * unique name at the location, and later line changes and deletion go straight to DHAPI or the
 * hologram.
 */
package com.calleria.rpgloot.hooks;

import java.util.List;

import eu.decentsoftware.holograms.api.DHAPI;
import eu.decentsoftware.holograms.api.holograms.Hologram;

import org.bukkit.Location;
import org.jetbrains.annotations.NotNull;

public class DHHologram implements LootHologram {

    private final Hologram hologram;

    DHHologram(@NotNull String name, @NotNull Location location, @NotNull List<String> lines) {
        hologram = DHAPI.createHologram(name, location, lines);
    }

    @Override
    public void setLines(@NotNull List<String> lines) {
        DHAPI.setHologramLines(hologram, lines);
    }

    @Override
    public void delete() {
        hologram.delete();
    }
}
