package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for a server entity (Spigot 1.7.10): the stand-in's only entities are players. */
public interface Entity {

    Location getLocation();
}
