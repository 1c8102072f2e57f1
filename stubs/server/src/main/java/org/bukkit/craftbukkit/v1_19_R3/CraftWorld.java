// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<List<Integer>, CraftBlock> blocks = new HashMap<>();

    CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    CraftServer getServer() {
        return server;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new CraftBlock(this, x, y, z));
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The drop lands at the exact location without the random scatter of a real server, and
        // the item is never added to the server's entities.
        server.print("drop " + item + " at " + name + " " + location.getBlockX() + " " + location.getBlockY() + " "
                + location.getBlockZ());
        return new CraftItem(server, server.nextEntityId(), location.clone(), item);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                              double offsetZ, double extra) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                                  double offsetZ, T data) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, 0, data);
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                                  double offsetZ, double extra, T data) {
        // Particles are only printed; the offsets, extra and data are ignored.
        server.print("particle " + particle + " x" + count + " at " + location);
    }

    @Override
    public String toString() {
        return name;
    }
}
