package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

/** Stand-in for a player's inventory (Spigot 1.7.10): the stacks given, the first one in hand. */
public class PlayerInventory {

    private final List<ItemStack> contents = new ArrayList<>();

    /** Adds the stacks; what did not fit comes back, and the stand-in's inventory has no bound. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items) contents.add(item);
        return new HashMap<>();
    }

    public ItemStack getItemInHand() {
        return contents.isEmpty() ? new ItemStack(Material.AIR, 0) : contents.get(0);
    }
}
