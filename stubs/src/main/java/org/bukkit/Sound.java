package org.bukkit;

/** Stand-in for the server's sounds (Spigot 1.7.10): the one the plugin plays. */
public enum Sound {
    LEVEL_UP
}
