// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private final ItemStack item;

    CraftItem(CraftServer server, int id, Location location, ItemStack item) {
        super(server, id, EntityType.DROPPED_ITEM, location);
        this.item = item;
    }

    @Override
    public ItemStack getItemStack() {
        return item;
    }
}
