// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
// WorldEdit's location; here its extent is the Bukkit world.
package com.sk89q.worldedit.util;

public class Location {
    private final Object extent;
    private final double x, y, z;

    public Location(Object extent, double x, double y, double z) {
        this.extent = extent;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Object getExtent() {
        return extent;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
