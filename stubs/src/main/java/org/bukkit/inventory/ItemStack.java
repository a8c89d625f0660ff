package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for a server item stack (Spigot 1.7.10): a type and an amount. */
public class ItemStack {

    private final Material type;
    private final int amount;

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
}
