// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    Server getServer();

    File getDataFolder();

    InputStream getResource(String filename);

    boolean isEnabled();

    void onEnable();

    void onDisable();
}
