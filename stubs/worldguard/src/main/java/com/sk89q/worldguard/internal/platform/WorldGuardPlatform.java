// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
package com.sk89q.worldguard.internal.platform;

import com.sk89q.worldguard.protection.regions.RegionContainer;

public interface WorldGuardPlatform {
    RegionContainer getRegionContainer();
}
