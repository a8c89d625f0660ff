package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the server's player events (Spigot 1.7.10). */
public abstract class PlayerEvent extends Event {

    /**
     * Private here, whereas Bukkit's own PlayerEvent field is protected.
     */
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
