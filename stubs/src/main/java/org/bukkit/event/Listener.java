package org.bukkit.event;

/** Stand-in for the server's event listener mark (Spigot 1.7.10). */
public interface Listener {
}
