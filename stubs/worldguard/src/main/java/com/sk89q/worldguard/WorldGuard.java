// Stand-in for the WorldGuard 7 plug-in (stubs/worldguard): only the API members RPGLoot calls.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;
import com.sk89q.worldguard.protection.regions.RegionContainer;

public final class WorldGuard {
    private static final WorldGuard instance = new WorldGuard();
    private final RegionContainer container = new RegionContainer();

    public static WorldGuard getInstance() {
        return instance;
    }

    public WorldGuardPlatform getPlatform() {
        return () -> container;
    }
}
