package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Stand-in for the 1.7.10 server's player class: the player and the server's entity behind it. */
public class CraftPlayer extends Player {

    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name, Location location) {
        super(name, location);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
