// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Item dropItemNaturally(Location location, ItemStack item);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ,
                       double extra);

    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                           double offsetZ, T data);

    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                           double offsetZ, double extra, T data);
}
