package com.calleria.rpgloot.hooks;

import java.util.List;

import org.bukkit.Location;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A hologram of whichever hologram plugin is enabled, HolographicDisplays first.
 */
public interface LootHologram {

    void setLines(@NotNull List<String> lines);

    void delete();

    /**
     * @param name unique name, for plugins that need one
     * @return null when no hologram plugin is enabled
     */
    @Nullable
    static LootHologram create(@NotNull String name, @NotNull Location location, @NotNull List<String> lines) {
        if (HookEnum.HOLOGRAPHIC_DISPLAYS.isEnabled()) return new HDHologram(location, lines);
        if (HookEnum.DECENT_HOLOGRAMS.isEnabled()) return new DHHologram(name, location, lines);
        return null;
    }
}
