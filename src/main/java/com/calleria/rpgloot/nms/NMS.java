/*
 * Contract for setting a skull block's texture from a texture string.
 */
package com.calleria.rpgloot.nms;

import org.bukkit.block.Block;
import org.jetbrains.annotations.NotNull;

public interface NMS
{
	void changeSkull(@NotNull Block block, @NotNull String texture);
}
