package com.calleria.rpgloot.manager;

import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.tasks.JTask;
import com.calleria.rpgloot.utils.LootUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Every second: removes the boxes whose life time has run out, and shows the others with their
 * holograms brought up to date.
 */
public class LootTask extends JTask<RPGLoot> {

    private final LootManager manager;

    public LootTask(@NotNull RPGLoot plugin, @NotNull LootManager manager) {
        super(plugin, 1, false);
        this.manager = manager;
    }

    @Override
    public void action() {
        long now = System.currentTimeMillis();
        for (LootBox box : manager.getBoxes()) {
            if (box.getEnd() <= now) {
                manager.remove(box);
                continue;
            }
            if (Config.LOOT_PARTICLES_ENABLED) {
                LootUtils.playEffect(Config.LOOT_PARTICLES_INDICATE, LootUtils.getCenter(box.getBlock().getLocation()),
                        0.25f, 0.25f, 0.25f, 0.05f, 12);
            }
            manager.updateHologram(box);
        }
    }
}
