// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Unlike Bukkit, where this extends InventoryEvent, this stub offers no getViewers.
 */
public class InventoryCloseEvent extends Event {
    private final InventoryView transaction;

    public InventoryCloseEvent(InventoryView transaction) {
        this.transaction = transaction;
    }

    public Inventory getInventory() {
        return transaction.getTopInventory();
    }

    public HumanEntity getPlayer() {
        return transaction.getPlayer();
    }

    public InventoryView getView() {
        return transaction;
    }
}
