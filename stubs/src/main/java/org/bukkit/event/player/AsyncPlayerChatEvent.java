package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server's chat event (Spigot 1.7.10): the format takes the display name and message. */
public class AsyncPlayerChatEvent extends PlayerEvent {

    /**
     * The message is fixed here; Bukkit's event also has setMessage and a set of recipients.
     */
    private final String message;
    private String format = "<%1$s> %2$s";
    private boolean cancelled;

    public AsyncPlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
