package org.bukkit.event;

/** Stand-in for a server event (Spigot 1.7.10). */
public abstract class Event {
}
