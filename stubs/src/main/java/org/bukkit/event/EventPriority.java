package org.bukkit.event;

/** Stand-in for the server's handler order (Spigot 1.7.10): handlers run from LOWEST to MONITOR. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
