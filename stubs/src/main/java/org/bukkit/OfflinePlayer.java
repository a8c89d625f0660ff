package org.bukkit;

/** Stand-in for a server's player record (Spigot 1.7.10): a name, and whether it is whitelisted. */
public interface OfflinePlayer {

    String getName();

    default boolean isWhitelisted() {
        return Bukkit.getServer().isWhitelisted(getName());
    }

    default void setWhitelisted(boolean value) {
        Bukkit.getServer().setWhitelisted(getName(), value);
    }
}
