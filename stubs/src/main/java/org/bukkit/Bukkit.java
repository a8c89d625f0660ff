package org.bukkit;

import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Stand-in for the server's Bukkit API (Spigot 1.7.10): static calls handed on to the running
 * stand-in Server.
 */
public final class Bukkit {

    private static Server server;
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

    public static Server getServer() {
        return server;
    }

    /**
     * Overwrites any server already set, whereas Bukkit throws rather than redefine its singleton
     * server.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static List<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return server.getOfflinePlayer(name);
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }

    public static int getMaxPlayers() {
        return server.getMaxPlayers();
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static World createWorld(WorldCreator creator) {
        return server.createWorld(creator);
    }

    public static boolean hasWhitelist() {
        return server.hasWhitelist();
    }

    public static void setWhitelist(boolean value) {
        server.setWhitelist(value);
    }

    public static Set<OfflinePlayer> getWhitelistedPlayers() {
        return server.getWhitelistedPlayers();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    /**
     * Gives one fixed manager, whereas Bukkit asks the server for it.
     */
    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public static Server.Spigot spigot() {
        return server.spigot();
    }
}
