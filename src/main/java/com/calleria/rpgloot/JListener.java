/*
 * Base for Bukkit event listeners tied to the plugin: registerListeners subscribes this object's
 * handlers through the plugin's PluginManager, and unregisterListeners removes them from every
 * handler list.
 */
package com.calleria.rpgloot;

import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.jetbrains.annotations.NotNull;

public abstract class JListener<P extends RPGLoot> implements Listener {

    public final @NotNull P plugin;

    public JListener(@NotNull P plugin) {
        this.plugin = plugin;
    }

    public void registerListeners() {
        // Uses the plugin's cached PluginManager, so this needs onEnable to have run first.
        plugin.getPluginManager().registerEvents(this, plugin);
    }

    public void unregisterListeners() {
        HandlerList.unregisterAll(this);
    }
}
