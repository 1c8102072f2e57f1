// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
package com.sk89q.worldguard.protection.regions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;

/** The regions of each world. */
public class RegionContainer {
    private final Map<World, List<ProtectedRegion>> regions = new HashMap<>();

    public void add(World world, ProtectedRegion region) {
        regions.computeIfAbsent(world, w -> new ArrayList<>()).add(region);
    }

    List<ProtectedRegion> get(World world) {
        return regions.getOrDefault(world, new ArrayList<>());
    }

    public RegionQuery createQuery() {
        return new RegionQuery(this);
    }
}
