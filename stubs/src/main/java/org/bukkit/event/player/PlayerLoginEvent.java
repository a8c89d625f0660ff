package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server's login event (Spigot 1.7.10): a result other than ALLOWED is a kick. */
public class PlayerLoginEvent extends PlayerEvent {

    /**
     * This enum lacks Bukkit's KICK_BANNED and KICK_OTHER results.
     */
    public enum Result {
        ALLOWED, KICK_FULL, KICK_WHITELIST
    }

    private Result result;
    private String kickMessage;

    public PlayerLoginEvent(Player player, Result result, String kickMessage) {
        super(player);
        this.result = result;
        this.kickMessage = kickMessage;
    }

    public Result getResult() {
        return result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void allow() {
        result = Result.ALLOWED;
        kickMessage = "";
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.kickMessage = message;
    }
}
