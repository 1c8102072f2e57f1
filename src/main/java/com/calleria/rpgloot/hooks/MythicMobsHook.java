package com.calleria.rpgloot.hooks;

import com.calleria.rpgloot.config.Config;

import io.lumine.mythic.bukkit.MythicBukkit;

import org.bukkit.entity.Entity;
import org.jetbrains.annotations.NotNull;

/**
 * Touches MythicMobs' classes, so it is called only while HookEnum.MYTHIC_MOBS is enabled.
 */
public class MythicMobsHook {

    public static boolean isBlacklisted(@NotNull Entity entity) {
        return MythicBukkit.inst().getMobManager().getActiveMob(entity.getUniqueId())
                .map(mob -> Config.GENERAL_MYTHIC_BLACKLIST.contains(mob.getMobType()))
                .orElse(false);
    }
}
