// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import org.bukkit.Material;
import org.bukkit.block.BlockState;

/** A copy of a block's state; update writes it back. */
public class CraftBlockState implements BlockState {
    protected final CraftBlock block;
    private final Material type;

    CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public boolean update(boolean force) {
        if (block.getType() != type) {
            if (!force) return false;
            block.setType(type);
        }
        return true;
    }
}
