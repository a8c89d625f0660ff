package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;

/**
 * Stand-in for a server's command sender (Spigot 1.7.10); as such it is the console, which holds
 * every node. What it receives is kept, for the console example and tests to read.
 */
public class CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return true;
    }

    public boolean hasPermission(String node) {
        return isOp() || Bukkit.getServer().permissions.getOrDefault(name.toLowerCase(), Collections.emptySet()).contains(node);
    }

    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().echo(name, message);
    }

    /** Each line in turn; a null line is a blank one. */
    public void sendMessage(String[] lines) {
        for (String line : lines) sendMessage(line == null ? "" : line);
    }
}
