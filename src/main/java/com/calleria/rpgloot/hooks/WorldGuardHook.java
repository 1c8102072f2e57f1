/*
 * Tells whether a location falls in a blacklisted WorldGuard region.
 */
package com.calleria.rpgloot.hooks;

import com.calleria.rpgloot.config.Config;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;
import org.jetbrains.annotations.NotNull;

/**
 * Touches WorldGuard's classes, so it is called only while HookEnum.WORLD_GUARD is enabled.
 */
public class WorldGuardHook {

    public static boolean isBlacklisted(@NotNull Location location) {
        // Every region applying at the adapted location is checked, so one blacklisted region
        // among overlapping ones is enough for true; a spot in no region gives false.
        for (ProtectedRegion region : WorldGuard.getInstance().getPlatform().getRegionContainer().createQuery()
                .getApplicableRegions(BukkitAdapter.adapt(location))) {
            if (Config.GENERAL_REGION_BLACKLIST.contains(region.getId())) return true;
        }
        return false;
    }
}
