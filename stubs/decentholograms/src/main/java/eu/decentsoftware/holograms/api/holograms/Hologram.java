// Stand-in for the DecentHolograms plug-in (stubs/decentholograms): only the API members RPGLoot calls.
// Holograms keep their lines by name, and print when created, when their lines change and when deleted.
package eu.decentsoftware.holograms.api.holograms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Hologram {
    private static final Map<String, Hologram> holograms = new HashMap<>();
    private final String name;
    private List<String> lines;

    private Hologram(String name, List<String> lines) {
        this.name = name;
        this.lines = new ArrayList<>(lines);
    }

    public static Hologram create(String name, Location location, List<String> lines) {
        if (holograms.containsKey(name)) throw new IllegalArgumentException("Hologram " + name + " already exists.");
        Hologram hologram = new Hologram(name, lines);
        holograms.put(name, hologram);
        print(name + " created at " + location);
        print(name + " lines: " + String.join(" | ", lines));
        return hologram;
    }

    public void setLines(List<String> lines) {
        if (this.lines.equals(lines)) return;
        this.lines = new ArrayList<>(lines);
        print(name + " lines: " + String.join(" | ", lines));
    }

    public void delete() {
        holograms.remove(name);
        print(name + " deleted");
    }

    private static void print(String text) {
        Bukkit.getServer().getConsoleSender().sendMessage("hologram " + text);
    }
}
