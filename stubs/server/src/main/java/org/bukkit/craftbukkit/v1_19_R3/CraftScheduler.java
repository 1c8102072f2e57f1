// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Repeating tasks counted in ticks: sync ones run on the thread that ticks, async ones on a thread of their own. */
public class CraftScheduler implements BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    private synchronized int schedule(Plugin plugin, Runnable task, long delay, long period, boolean async) {
        tasks.add(new Object[]{nextId, plugin, task, currentTick + Math.max(1, delay), Math.max(1, period), async});
        return nextId++;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period, false);
    }

    @Override
    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period, true);
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        tasks.removeIf(t -> (int) t[0] == taskId);
    }

    @Override
    public synchronized void cancelTasks(Plugin plugin) {
        tasks.removeIf(t -> t[1] == plugin);
    }

    void tick() {
        List<Object[]> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Object[] t : tasks) {
                if ((long) t[3] > currentTick) continue;
                t[3] = currentTick + (long) t[4];
                due.add(t);
            }
        }
        for (Object[] t : due) {
            synchronized (this) {
                if (!tasks.contains(t)) continue;
            }
            if ((boolean) t[5]) new Thread((Runnable) t[2]).start();
            else try {
                ((Runnable) t[2]).run();
            } catch (RuntimeException ex) {
                // A failing sync task only has its stack trace printed, where CraftBukkit logs a
                // warning naming the plugin.
                ex.printStackTrace();
            }
        }
    }
}
