/*
 * Collects JTasks, starts them all together in setup(), and in shutdown() stops them, forgets them
 * and cancels every remaining scheduler task owned by the plugin.
 */
package com.calleria.rpgloot.tasks;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class TaskManager {

    private JavaPlugin plugin;
    private Set<JTask<?>> tasks;

    public TaskManager(@NotNull JavaPlugin plugin) {
        this.plugin = plugin;
        tasks = new HashSet<>();
    }

    public void register(@NotNull JTask<? extends JavaPlugin> task) {
        // Tasks with a non-positive interval are dropped silently. JTask does not override equals,
        // so registering the same instance twice keeps one entry.
        if (task.interval > 0) tasks.add(task);
    }

    public void setup() {
        for (JTask<?> task : tasks) {
            task.start();
        }
    }

    public void shutdown() {
        for (JTask<?> task : tasks) {
            task.stop();
        }
        tasks.clear();
        plugin.getServer().getScheduler().cancelTasks(plugin);
    }
}
