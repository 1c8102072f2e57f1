// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
// A cuboid between two corners, both included.
package com.sk89q.worldguard.protection.regions;

public class ProtectedRegion {
    private final String id;
    private final int[] corners;

    public ProtectedRegion(String id, int[] corners) {
        this.id = id;
        this.corners = corners;
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        int[] at = {x, y, z};
        for (int i = 0; i < 3; i++) {
            if (at[i] < Math.min(corners[i], corners[i + 3]) || at[i] > Math.max(corners[i], corners[i + 3])) return false;
        }
        return true;
    }
}
