// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls. A part of the materials.
package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * Only some of Spigot's materials; createBlockData returns data holding just the material, even
 * for non-block materials.
 */
public enum Material {
    AIR, CAVE_AIR, VOID_AIR, STONE, DIRT, GRASS_BLOCK, COBBLESTONE, SAND, GRAVEL, OAK_LOG, OAK_PLANKS, GLASS, CHEST, TORCH, PLAYER_HEAD,
    ZOMBIE_HEAD, SKELETON_SKULL, DIAMOND, EMERALD, COAL, IRON_INGOT, GOLD_INGOT, GOLD_NUGGET, BONE, ARROW, STRING,
    GUNPOWDER, ROTTEN_FLESH, SPIDER_EYE, ENDER_PEARL, BLAZE_ROD, SLIME_BALL, LEATHER, FEATHER, BEEF, PORKCHOP, CHICKEN,
    MUTTON, WHITE_WOOL, EGG, APPLE, BREAD, CARROT, POTATO, BOW, IRON_SWORD, DIAMOND_SWORD, IRON_HELMET, EXPERIENCE_BOTTLE;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public BlockData createBlockData() {
        return () -> this;
    }
}
