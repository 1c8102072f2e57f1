/*
 * Wraps a repeating Bukkit scheduler task whose body is action(), run either on the main thread or
 * asynchronously. start() schedules it and remembers the scheduler id, which stop() later cancels.
 */
package com.calleria.rpgloot.tasks;

import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public abstract class JTask <P extends JavaPlugin> {

    @NotNull
    protected P plugin;
    protected int id;
    protected long interval;
    protected boolean async;

    // interval in seconds
    public JTask(@NotNull P plugin, int interval, boolean async) {
        this.plugin = plugin;
        this.interval = interval * 20L;
        this.async = async;
    }
    // interval in ticks
    public JTask(@NotNull P plugin, long interval, boolean async) {
        this.plugin = plugin;
        this.interval = interval;
        this.async = async;
    }

    public abstract void action();

    public void start() {
        if (async) async();
        else sync();
    }

    /**
     * Both scheduling paths wait 10 ticks before the first run, then repeat every interval ticks.
     */
    private void sync() {
        id = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                action();
            }
        }, 10L, interval);
    }

    private void async() {
        id = plugin.getServer().getScheduler().scheduleAsyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                action();
            }
        }, 10L, interval);
    }

    public void stop() {
        plugin.getServer().getScheduler().cancelTask(id);
    }
}
