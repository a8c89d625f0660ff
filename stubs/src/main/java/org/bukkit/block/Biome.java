package org.bukkit.block;

/** Stand-in for the server's biomes (Spigot 1.7.10): the stand-in's worlds are all plains. */
public enum Biome {
    PLAINS
}
