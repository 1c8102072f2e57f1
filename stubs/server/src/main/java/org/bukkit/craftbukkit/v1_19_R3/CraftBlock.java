// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import com.mojang.authlib.GameProfile;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;
    /**
     * Every block starts as AIR, because this world has no terrain.
     */
    private Material type = Material.AIR;
    /** The profile of the head at this block, if it is one. */
    GameProfile profile;

    CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
        profile = null;
        // Each type change is also printed to the server output, which a real server does not do.
        world.getServer().print("block " + this + " -> " + type);
    }

    @Override
    public BlockState getState() {
        return type == Material.PLAYER_HEAD ? new CraftSkull(this) : new CraftBlockState(this);
    }

    @Override
    public boolean isEmpty() {
        return type == Material.AIR || type == Material.CAVE_AIR || type == Material.VOID_AIR;
    }

    @Override
    public String toString() {
        return world.getName() + " " + x + " " + y + " " + z;
    }
}
