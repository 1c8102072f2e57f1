// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final SimpleCommandMap commandMap;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public SimplePluginManager(Server instance, SimpleCommandMap commandMap) {
        this.server = instance;
        this.commandMap = commandMap;
    }

    /** Loads and enables every jar in the folder; the jars share one class loader, so a plug-in sees its hooks' classes. */
    public void loadPlugins(File directory) throws IOException {
        File[] jars = directory.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) return;
        List<URL> urls = new ArrayList<>();
        List<URL> descriptions = new ArrayList<>();
        for (File jar : jars) {
            urls.add(jar.toURI().toURL());
            descriptions.add(new URL("jar:" + jar.toURI() + "!/plugin.yml"));
        }
        loadPlugins(new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader()), descriptions, directory);
    }

    /** Loads the plug-ins of these plugin.yml files, then enables them after what they (soft)depend on. */
    public void loadPlugins(ClassLoader loader, List<URL> descriptions, File directory) {
        List<Plugin> pending = new ArrayList<>();
        for (URL description : descriptions) {
            try {
                pending.add(JavaPluginLoader.loadPlugin(server, loader, description, directory));
            } catch (Exception ex) {
                new IllegalStateException("Could not load " + description, ex).printStackTrace();
            }
        }
        while (!pending.isEmpty()) {
            // With a dependency cycle, the first pending plug-in is enabled anyway; Spigot first
            // ignores soft dependencies and refuses plug-ins caught in a hard cycle.
            Plugin next = pending.get(0);
            for (Plugin candidate : pending) {
                List<String> needs = new ArrayList<>(candidate.getDescription().getDepend());
                needs.addAll(candidate.getDescription().getSoftDepend());
                // Only plug-ins still pending count, so a hard dependency absent from every jar is
                // not checked here, whereas Spigot refuses to load such a plug-in.
                if (pending.stream().noneMatch(p -> needs.contains(p.getName()))) {
                    next = candidate;
                    break;
                }
            }
            pending.remove(next);
            plugins.put(next.getName(), next);
            enablePlugin(next);
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    @Override
    public void callEvent(Event event) {
        HandlerList.call(event);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        HandlerList.register(plugin, listener);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        try {
            JavaPluginLoader.setEnabled(plugin, true);
        } catch (Throwable ex) {
            new IllegalStateException("Error occurred while enabling " + plugin.getName(), ex).printStackTrace();
            disablePlugin(plugin);
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        try {
            JavaPluginLoader.setEnabled(plugin, false);
        } catch (Throwable ex) {
            new IllegalStateException("Error occurred while disabling " + plugin.getName(), ex).printStackTrace();
        }
        server.getScheduler().cancelTasks(plugin);
        HandlerList.unregisterAll(plugin);
    }

    @Override
    public void disablePlugins() {
        List<Plugin> list = new ArrayList<>(plugins.values());
        for (int i = list.size() - 1; i >= 0; i--) disablePlugin(list.get(i));
    }
}
