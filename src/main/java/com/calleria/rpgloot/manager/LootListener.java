/*
 * Bukkit handlers that turn eligible deaths into loot boxes and enforce how they are used. Spawns
 * with a blacklisted reason are recorded in the manager's shared set. A death passes a chain of
 * filters before LootManager.create takes its drops. A right-click opens a box for one permitted
 * viewer, closing an emptied box removes it, and a break is either cancelled or spills the
 * contents first.
 */
package com.calleria.rpgloot.manager;

import com.calleria.rpgloot.JListener;
import com.calleria.rpgloot.PermissionNodes;
import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.hooks.HookEnum;
import com.calleria.rpgloot.hooks.MythicMobsHook;
import com.calleria.rpgloot.hooks.WorldGuardHook;

import org.bukkit.block.Block;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class LootListener extends JListener<RPGLoot> {

    private final LootManager manager;

    public LootListener(@NotNull RPGLoot plugin, @NotNull LootManager manager) {
        super(plugin);
        this.manager = manager;
    }

    /**
     * Because this runs at MONITOR and skips cancelled spawns, only entities that really spawned
     * are recorded; onDeath takes them out again.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onSpawn(CreatureSpawnEvent e) {
        if (Config.GENERAL_SPAWN_REASON_BLACKLIST.contains(e.getSpawnReason().name())) {
            manager.spawnBlacklisted.add(e.getEntity());
        }
    }

    /**
     * A blacklisted death, or one where the spot is taken by a block, keeps its drops as usual.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onDeath(EntityDeathEvent e) {
        LivingEntity entity = e.getEntity();
        // The entry is removed before any early return, so every death clears it.
        boolean spawnBlacklisted = manager.spawnBlacklisted.remove(entity);
        if (e.getDrops().isEmpty() || spawnBlacklisted) return;
        if (Config.GENERAL_ENTITY_BLACKLIST.contains(entity.getType().name())) return;
        if (Config.GENERAL_WORLD_BLACKLIST.contains(entity.getWorld().getName())) return;
        if (HookEnum.MYTHIC_MOBS.isEnabled() && MythicMobsHook.isBlacklisted(entity)) return;
        if (HookEnum.WORLD_GUARD.isEnabled() && WorldGuardHook.isBlacklisted(entity.getLocation())) return;
        if (entity instanceof Player && entity.hasPermission(PermissionNodes.BYPASS_DEATH)) return;

        Block block = entity.getLocation().getBlock();
        // Only an empty block, such as air or cave air, can become the head.
        if (!block.isEmpty()) return;

        manager.create(block, entity, e.getDrops());
        // The list is cleared only after create has moved the items into the box or dropped the
        // overflow, so nothing drops twice.
        e.getDrops().clear();
    }

    @EventHandler
    public void onOpen(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getClickedBlock() == null) return;
        LootBox box = manager.getBox(e.getClickedBlock());
        if (box == null) return;

        // Any click on a box is cancelled, whether or not it is refused, so the click does nothing
        // else.
        e.setCancelled(true);
        Player player = e.getPlayer();
        if (!box.mayUse(player)) {
            plugin.lang().Loot_Open_Error_NotOwner.send(player, true);
            return;
        }
        // Another viewer makes the click fail, which keeps one looter at a time; the clicker's own
        // viewing does not count.
        for (HumanEntity viewer : box.getInventory().getViewers()) {
            if (!viewer.equals(player)) {
                plugin.lang().Loot_Open_Error_InLoot.send(player, true);
                return;
            }
        }
        player.openInventory(box.getInventory());
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        InventoryHolder holder = e.getInventory().getHolder();
        if (holder instanceof LootBox && ((LootBox) holder).isEmpty()) {
            // remove closes the remaining viewers, which fires this handler again; LootManager
            // then ignores the repeated removal.
            manager.remove((LootBox) holder);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        LootBox box = manager.getBox(e.getBlock());
        if (box == null) return;

        // With protection on, breaking is forbidden outright unless allow-break is set; with
        // protection off, mayUse lets everyone through.
        if (Config.LOOT_PROTECTION_ENABLED && !Config.LOOT_PROTECTION_ALLOW_BREAK) {
            e.setCancelled(true);
            return;
        }
        if (!box.mayUse(e.getPlayer())) {
            e.setCancelled(true);
            plugin.lang().Loot_Open_Error_NotOwner.send(e.getPlayer(), true);
            return;
        }
        for (ItemStack item : box.getInventory().getContents()) {
            if (item != null) e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), item);
        }
        box.getInventory().clear();
        manager.remove(box);
    }
}
