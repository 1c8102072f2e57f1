package com.calleria.rpgloot.manager;

import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.hooks.LootHologram;
import com.calleria.rpgloot.utils.LootUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps the standing loot boxes by their block. Setup registers the listener and the loot task;
 * shutdown removes every box, so a reload or a stop leaves none behind.
 */
public class LootManager {

    private final RPGLoot plugin;
    private final Map<Block, LootBox> boxes = new HashMap<>();
    /** Entities spawned for a blacklisted reason. Weak, so ones that never die are not kept. */
    final Set<Entity> spawnBlacklisted = Collections.newSetFromMap(new WeakHashMap<>());
    private LootListener listener;

    public LootManager(@NotNull RPGLoot plugin) {
        this.plugin = plugin;
    }

    public void setup() {
        listener = new LootListener(plugin, this);
        listener.registerListeners();
        plugin.getTaskManager().register(new LootTask(plugin, this));
    }

    public void shutdown() {
        listener.unregisterListeners();
        for (LootBox box : getBoxes()) {
            remove(box);
        }
    }

    /**
     * Turns the block into a textured head holding the drops.
     */
    public void create(@NotNull Block block, @NotNull LivingEntity entity, @NotNull List<ItemStack> drops) {
        block.setType(Material.PLAYER_HEAD);
        plugin.getNMS().changeSkull(block, Config.LOOT_TEXTURE);
        LootBox box = new LootBox(plugin, block, entity.getType(), entity.getKiller(), drops);
        boxes.put(block, box);
        if (Config.LOOT_HOLOGRAM_ENABLED) {
            String name = "rpgloot_" + block.getWorld().getName() + "_" + block.getX() + "_" + block.getY() + "_" + block.getZ();
            box.hologram = LootHologram.create(name, LootUtils.getCenter(block.getLocation(), false).add(0, 1.5, 0),
                    getHologramLines(box));
        }
    }

    /**
     * Config.LOOT_HOLOGRAM_TEXT with %entity%, %owner% (or Loot.Owner.Empty) and %time% left.
     */
    @NotNull
    private List<String> getHologramLines(@NotNull LootBox box) {
        String owner = box.getOwnerName() != null ? box.getOwnerName() : plugin.lang().Loot_Owner_Empty.getMsg();
        String time = LootUtils.getTimeLeft(box.getEnd());
        List<String> lines = new ArrayList<>();
        for (String line : Config.LOOT_HOLOGRAM_TEXT) {
            lines.add(line.replace("%entity%", box.getEntityName()).replace("%owner%", owner).replace("%time%", time));
        }
        return lines;
    }

    public void updateHologram(@NotNull LootBox box) {
        if (box.hologram != null) box.hologram.setLines(getHologramLines(box));
    }

    @Nullable
    public LootBox getBox(@NotNull Block block) {
        return boxes.get(block);
    }

    @NotNull
    public Collection<LootBox> getBoxes() {
        return new ArrayList<>(boxes.values());
    }

    /**
     * The block goes back to air and the box's viewers are closed out. A box already removed is
     * left alone, as closing the viewers calls back here.
     */
    public void remove(@NotNull LootBox box) {
        if (boxes.remove(box.getBlock()) == null) return;

        box.getBlock().setType(Material.AIR);
        if (box.hologram != null) box.hologram.delete();
        for (HumanEntity viewer : new ArrayList<>(box.getInventory().getViewers())) {
            viewer.closeInventory();
        }
        if (Config.LOOT_PARTICLES_ENABLED) {
            LootUtils.playEffect(Config.LOOT_PARTICLES_REMOVE, LootUtils.getCenter(box.getBlock().getLocation()),
                    0.3f, 0.3f, 0.3f, 0.05f, 30);
        }
    }
}
