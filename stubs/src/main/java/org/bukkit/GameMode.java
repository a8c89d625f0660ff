package org.bukkit;

/** Stand-in for the server's game modes (Spigot 1.7.10). */
public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE
}
