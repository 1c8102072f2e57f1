package com.calleria.rpgloot.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

/**
 * A YAML file under the plugin's data folder, remembering its file so save() writes back to it.
 */
public class JYML extends YamlConfiguration {

    private final File file;

    public JYML(@NotNull File file) {
        this.file = file;
        try {
            load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the file of this path (with or without a leading "/") under the data folder. A missing
     * file is first extracted from the jar's resource of the same path, or created empty when the
     * jar has none.
     */
    @NotNull
    public static JYML loadOrExtract(@NotNull JavaPlugin plugin, @NotNull String path) {
        if (path.startsWith("/")) path = path.substring(1);
        File file = new File(plugin.getDataFolder(), path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = plugin.getResource(path)) {
                if (in != null) Files.copy(in, file.toPath());
                else file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new JYML(file);
    }

    public void addMissing(@NotNull String path, @NotNull Object value) {
        if (!contains(path)) set(path, value);
    }

    public void save() {
        try {
            save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
