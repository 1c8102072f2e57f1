// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    /** Creates the main class of the plugin.yml at that address; its resources are read beside that file. */
    public static Plugin loadPlugin(Server server, ClassLoader loader, URL description, File directory) throws Exception {
        PluginDescriptionFile desc;
        try (InputStream in = description.openStream()) {
            desc = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(desc.getMain(), true, loader).getConstructor().newInstance();
        plugin.init(server, desc, new File(directory, desc.getName()), description);
        return plugin;
    }

    public static void setEnabled(Plugin plugin, boolean enabled) {
        plugin.getServer().getConsoleSender().sendMessage((enabled ? "Enabling " : "Disabling ") + plugin.getDescription().getFullName());
        ((JavaPlugin) plugin).setEnabled(enabled);
    }
}
