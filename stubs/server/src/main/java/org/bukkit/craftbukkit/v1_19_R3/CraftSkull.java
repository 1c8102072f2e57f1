// Stand-in for a CraftBukkit 1.19 server (stubs/server): a plain host for plug-ins, not a game.
package org.bukkit.craftbukkit.v1_19_R3;

import com.mojang.authlib.GameProfile;

import org.bukkit.block.Skull;

/** A head's state; as in CraftBukkit, its owner's profile is kept in the field profile. */
public class CraftSkull extends CraftBlockState implements Skull {
    private GameProfile profile;

    CraftSkull(CraftBlock block) {
        super(block);
        this.profile = block.profile;
    }

    @Override
    public boolean update(boolean force) {
        if (!super.update(force)) return false;
        block.profile = profile;
        return true;
    }
}
