package com.calleria.rpgloot.nms;

import com.calleria.rpgloot.utils.LootUtils;

import java.lang.reflect.Field;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.jetbrains.annotations.NotNull;

/**
 * From 1.13 to 1.19 CraftBukkit keeps a head's owner in the "profile" field of its block state, so
 * the classes of the later versions extend this one.
 */
public class V1_13_R2 implements NMS {

    @Override
    public void changeSkull(@NotNull Block block, @NotNull String texture) {
        BlockState state = block.getState();
        try {
            Field profile = state.getClass().getDeclaredField("profile");
            profile.setAccessible(true);
            profile.set(state, LootUtils.getTexturedGameProfile(texture));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return;
        }
        state.update(true);
    }
}
