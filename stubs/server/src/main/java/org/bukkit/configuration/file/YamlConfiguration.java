// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        options.setWidth(Integer.MAX_VALUE);
        return new Yaml(options);
    }

    @Override
    public String saveToString() {
        return root.isEmpty() ? "" : yaml().dump(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = yaml().load(contents);
        } catch (RuntimeException ex) {
            throw new InvalidConfigurationException("Invalid YAML", ex);
        }
        // A top level that is not a map loads as empty here, where Bukkit throws
        // InvalidConfigurationException.
        root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
    }
}
