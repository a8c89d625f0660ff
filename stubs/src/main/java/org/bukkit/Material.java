package org.bukkit;

/** Stand-in for the server's item types (Spigot 1.7.10): a handful of them. */
public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, WOOD, DIAMOND, DIAMOND_SWORD, BREAD, COOKED_BEEF;

    /** The type of exactly that name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
