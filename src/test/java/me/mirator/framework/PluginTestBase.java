package me.mirator.framework;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts a stand-in server with the plugin loaded from plugin.yml, as the server does. */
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
        server.getPluginManager().loadPlugin(pluginsFolder);
    }

    Player join(String name) {
        return server.join(name);
    }

    Player joinOp(String name) {
        server.ops.add(name.toLowerCase());
        return server.join(name);
    }

    /** The last message the sender got, colour codes stripped. */
    static String last(CommandSender sender) {
        List<String> messages = sender.messages;
        return messages.isEmpty() ? null : org.bukkit.ChatColor.stripColor(messages.get(messages.size() - 1));
    }

    /** Every message the sender got, colour codes stripped, one a line. */
    static String all(CommandSender sender) {
        StringBuilder text = new StringBuilder();
        for (String message : sender.messages) text.append(org.bukkit.ChatColor.stripColor(message)).append('\n');
        return text.toString();
    }
}
