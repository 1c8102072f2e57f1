// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public interface ApplicableRegionSet extends Iterable<ProtectedRegion> {
}
