package com.calleria.rpgloot.hooks;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

/**
 * The plugins RPGLoot can hook into. Each is enabled only while the server has that plugin
 * enabled, as of the last setup call.
 */
public enum HookEnum {
    MYTHIC_MOBS("MythicMobs"),
    WORLD_GUARD("WorldGuard"),
    HOLOGRAPHIC_DISPLAYS("HolographicDisplays"),
    DECENT_HOLOGRAMS("DecentHolograms");

    private final String pluginName;
    private boolean enabled;

    HookEnum(@NotNull String pluginName) {
        this.pluginName = pluginName;
    }

    public static void setup() {
        for (HookEnum hook : values()) {
            hook.enabled = Bukkit.getPluginManager().isPluginEnabled(hook.pluginName);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
