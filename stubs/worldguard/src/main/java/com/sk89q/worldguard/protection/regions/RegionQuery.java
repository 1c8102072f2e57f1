// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
package com.sk89q.worldguard.protection.regions;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

import org.bukkit.World;

public class RegionQuery {
    private final RegionContainer container;

    RegionQuery(RegionContainer container) {
        this.container = container;
    }

    /** The regions of the location's world that contain its block. */
    public ApplicableRegionSet getApplicableRegions(Location location) {
        List<ProtectedRegion> found = new ArrayList<>();
        for (ProtectedRegion region : container.get((World) location.getExtent())) {
            if (region.contains((int) Math.floor(location.getX()), (int) Math.floor(location.getY()),
                    (int) Math.floor(location.getZ()))) found.add(region);
        }
        return found::iterator;
    }
}
