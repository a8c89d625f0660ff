package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server's quit event (Spigot 1.7.10): a null quit message is not broadcast. */
public class PlayerQuitEvent extends PlayerEvent {

    private String quitMessage;

    public PlayerQuitEvent(Player player, String quitMessage) {
        super(player);
        this.quitMessage = quitMessage;
    }

    public String getQuitMessage() {
        return quitMessage;
    }

    public void setQuitMessage(String quitMessage) {
        this.quitMessage = quitMessage;
    }
}
