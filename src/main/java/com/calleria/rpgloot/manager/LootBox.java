package com.calleria.rpgloot.manager;

import com.calleria.rpgloot.PermissionNodes;
import com.calleria.rpgloot.RPGLoot;
import com.calleria.rpgloot.config.Config;
import com.calleria.rpgloot.hooks.LootHologram;

import java.util.List;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The head block at a death spot and the inventory holding the drops. The owner is the killing
 * player, or null when no player killed the entity.
 */
public class LootBox implements InventoryHolder {

    private final Block block;
    private final String entityName;
    private final @Nullable UUID owner;
    private final @Nullable String ownerName;
    private final long end;
    private final Inventory inventory;
    /** Null without a hologram plugin or with holograms disabled. */
    @Nullable LootHologram hologram;

    LootBox(@NotNull RPGLoot plugin, @NotNull Block block, @NotNull EntityType type, @Nullable Player killer,
            @NotNull List<ItemStack> drops) {
        this.block = block;
        this.entityName = plugin.lang().getEnum(type);
        this.owner = killer == null ? null : killer.getUniqueId();
        this.ownerName = killer == null ? null : killer.getName();
        this.end = System.currentTimeMillis() + Config.LOOT_LIFE_TIME * 1000L;

        // Rows enough for the drops, from one up to six. What still does not fit falls to the ground.
        int size = Math.min(54, Math.max(9, (drops.size() + 8) / 9 * 9));
        String title = Config.LOOT_GUI_TITLE.replace("%entity%", entityName);
        this.inventory = plugin.getServer().createInventory(this, size, title);
        for (ItemStack left : inventory.addItem(drops.toArray(new ItemStack[0])).values()) {
            block.getWorld().dropItemNaturally(block.getLocation(), left);
        }
    }

    /**
     * Protection lets only the owner, or a player with rpgloot.bypass.owner, use a box that has an
     * owner.
     */
    public boolean mayUse(@NotNull Player player) {
        return !Config.LOOT_PROTECTION_ENABLED || owner == null || owner.equals(player.getUniqueId())
                || player.hasPermission(PermissionNodes.BYPASS_OWNER);
    }

    public boolean isEmpty() {
        for (ItemStack item : inventory.getContents()) {
            if (item != null) return false;
        }
        return true;
    }

    @NotNull
    public Block getBlock() {
        return block;
    }

    @NotNull
    public String getEntityName() {
        return entityName;
    }

    @Nullable
    public String getOwnerName() {
        return ownerName;
    }

    /**
     * @return end of the life time in millisecs
     */
    public long getEnd() {
        return end;
    }

    @Override
    @NotNull
    public Inventory getInventory() {
        return inventory;
    }
}
