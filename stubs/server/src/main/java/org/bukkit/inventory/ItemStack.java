// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private Material type;
    private int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        // Fixed at 64; Spigot uses the material's own limit, such as 16 for ender pearls.
        return 64;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && stack.type == type;
    }

    @Override
    public String toString() {
        return type + " x" + amount;
    }
}
