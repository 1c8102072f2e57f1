// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final Map<?, ?> map;

    public PluginDescriptionFile(InputStream stream) {
        map = new Yaml().load(stream);
    }

    public String getName() {
        // A missing key gives the text "null" here; Spigot rejects a plugin.yml that lacks name,
        // version or main.
        return String.valueOf(map.get("name"));
    }

    public String getVersion() {
        return String.valueOf(map.get("version"));
    }

    public String getMain() {
        return String.valueOf(map.get("main"));
    }

    public String getFullName() {
        return getName() + " v" + getVersion();
    }

    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (map.get("author") != null) authors.add(String.valueOf(map.get("author")));
        authors.addAll(list("authors"));
        return authors;
    }

    public List<String> getDepend() {
        return list("depend");
    }

    public List<String> getSoftDepend() {
        return list("softdepend");
    }

    private List<String> list(String key) {
        Object value = map.get(key);
        if (!(value instanceof List)) return Collections.emptyList();
        List<String> list = new ArrayList<>();
        for (Object o : (List<?>) value) list.add(String.valueOf(o));
        return list;
    }
}
