// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URL descriptionUrl;
    private boolean isEnabled;

    /**
     * In Spigot these values come from the plug-in's own class loader, and the constructor throws
     * when another loader made the class; here any loader works and init sets them.
     */
    final void init(Server server, PluginDescriptionFile description, File dataFolder, URL descriptionUrl) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.descriptionUrl = descriptionUrl;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    /** The file of that name in this plug-in's own jar (or classpath folder), or null. */
    @Override
    public InputStream getResource(String filename) {
        try {
            return new URL(descriptionUrl, filename).openStream();
        } catch (IOException ex) {
            return null;
        }
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    protected final void setEnabled(boolean enabled) {
        if (isEnabled == enabled) return;
        isEnabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
