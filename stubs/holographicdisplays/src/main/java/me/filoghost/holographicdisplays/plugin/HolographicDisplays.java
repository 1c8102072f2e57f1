// Stand-in for the HolographicDisplays 3 plug-in (stubs/holographicdisplays): only the API members RPGLoot calls.
// Holograms keep their lines; once a tick it prints those whose lines changed.
package me.filoghost.holographicdisplays.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.filoghost.holographicdisplays.api.HolographicDisplaysAPI;
import me.filoghost.holographicdisplays.api.hologram.Hologram;
import me.filoghost.holographicdisplays.api.hologram.HologramLines;
import me.filoghost.holographicdisplays.api.hologram.line.TextHologramLine;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class HolographicDisplays extends JavaPlugin implements HolographicDisplaysAPI {
    private static HolographicDisplays instance;
    /** Each hologram with the lines last printed. */
    private final Map<StubHologram, List<String>> holograms = new LinkedHashMap<>();
    private int lastId;

    public static HolographicDisplays getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
            for (Map.Entry<StubHologram, List<String>> entry : holograms.entrySet()) {
                if (entry.getValue().equals(entry.getKey().lines)) continue;
                entry.setValue(new ArrayList<>(entry.getKey().lines));
                print(entry.getKey().name + " lines: " + String.join(" | ", entry.getValue()));
            }
        }, 1, 1);
    }

    private void print(String text) {
        getServer().getConsoleSender().sendMessage("hologram " + text);
    }

    /**
     * The location is only printed and nothing is shown in any world, unlike HolographicDisplays,
     * which displays the hologram there to players.
     */
    @Override
    public Hologram createHologram(Location location) {
        StubHologram hologram = new StubHologram("#" + ++lastId);
        holograms.put(hologram, new ArrayList<>());
        print(hologram.name + " created at " + location);
        return hologram;
    }

    private class StubHologram implements Hologram, HologramLines {
        private final String name;
        private final List<String> lines = new ArrayList<>();

        StubHologram(String name) {
            this.name = name;
        }

        @Override
        public HologramLines getLines() {
            return this;
        }

        @Override
        public TextHologramLine appendText(String text) {
            lines.add(text);
            return () -> text;
        }

        @Override
        public void clear() {
            lines.clear();
        }

        @Override
        public void delete() {
            holograms.remove(this);
            print(name + " deleted");
        }
    }
}
