package me.mirator.framework;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import me.mirator.framework.handler.ChatHandler;
import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.handler.StopLagHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts a stand-in server with the plugin loaded from plugin.yml, as the server does. The
 * handlers are static: the flags they share are reset here, and a test that sets a player's
 * vanish, staff chat, social spy or cooldown uses a name no other test uses.
 */
abstract class PluginTestBase {

    @TempDir
    File pluginsFolder;
    Server server;
    CommandSender console;

    @BeforeEach
    void startServer() {
        server = new Server();
        Bukkit.setServer(server);
        console = server.console;
        ChatHandler.setChatMuted(false);
        ChatHandler.setChatDelay(ChatHandler.DEFAULT_CHAT_DELAY);
        StopLagHandler.setServerStopLag(false);
        LanguageHandler.clearPlayersLanguage();
        server.getPluginManager().loadPlugin(pluginsFolder);
    }

    Player join(String name) {
        return server.join(name);
    }

    Player joinOp(String name) {
        server.ops.add(name.toLowerCase());
        return server.join(name);
    }

    void grant(String name, String node) {
        server.permissions.computeIfAbsent(name.toLowerCase(), key -> new HashSet<>()).add(node);
    }

    /** The console types a command. */
    void console(String line) {
        server.dispatchCommand(console, line);
    }

    /** A player types a line: chat, or a command after '/'. */
    void type(Player player, String line) {
        server.chat(player, line);
    }

    void move(Player player, double x, double z) {
        player.teleport(new Location(player.getWorld(), x, 64, z));
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /** The last message the sender got, colour codes stripped. */
    static String last(CommandSender sender) {
        List<String> messages = sender.messages;
        return messages.isEmpty() ? null : ChatColor.stripColor(messages.get(messages.size() - 1));
    }

    /** Every message the sender got, colour codes stripped, one a line. */
    static String all(CommandSender sender) {
        StringBuilder text = new StringBuilder();
        for (String message : sender.messages) text.append(ChatColor.stripColor(message)).append('\n');
        return text.toString();
    }
}
