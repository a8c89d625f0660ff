package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Stand-in for the server's console (Spigot 1.7.10): creates the stand-in server, loads and
 * enables the plugin from plugin.yml, runs 20 ticks a second, and plays clients and the console
 * from the lines of standard input. What each player and the console receive is printed.
 */
public class Main {

    private static final String USAGE = "usage: join NAME [op] | quit NAME | NAME: /command args | NAME: text | /command args"
            + " | complete NAME /command args | op NAME | perm NAME NODE | max N | move NAME X Y Z | food NAME LEVEL"
            + " | ping NAME MS | wait TICKS | tablist NAME";

    /**
     * The command-line arguments are ignored here, unlike CraftBukkit's Main, which reads them as
     * server options.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.out = System.out;
        Bukkit.setServer(server);
        // The server thread: the plugin, the ticks and every input line run on it, one at a time.
        ScheduledExecutorService serverThread = Executors.newSingleThreadScheduledExecutor();
        serverThread.submit(() -> server.getPluginManager().loadPlugin(new File("target/plugins"))).get();
        serverThread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String input = line.trim();
            try {
                if (input.startsWith("wait ")) Thread.sleep(50 * Long.parseLong(input.substring(5).trim()));
                else if (!input.isEmpty()) serverThread.submit(() -> run(server, input)).get();
            } catch (ExecutionException e) {
                System.out.println(e.getCause() instanceof IllegalArgumentException ? USAGE : "error: " + e.getCause());
            } catch (NumberFormatException e) {
                System.out.println(USAGE);
            }
        }
        serverThread.shutdownNow();
    }

    private static void run(Server server, String input) {
        String[] words = input.split(" +");
        if (input.startsWith("/")) {
            server.dispatchCommand(server.console, input.substring(1));
        } else if (words[0].endsWith(":") && words.length > 1) {
            server.chat(player(server, words[0].substring(0, words[0].length() - 1)), input.substring(words[0].length()).trim());
        } else if (words[0].equals("join") && (words.length == 2 || words.length == 3 && words[2].equals("op"))) {
            if (words.length == 3) server.ops.add(words[1].toLowerCase());
            server.join(words[1]);
        } else if (words[0].equals("quit") && words.length == 2) {
            server.quit(player(server, words[1]));
        } else if (words[0].equals("complete") && words.length > 2 && words[2].startsWith("/")) {
            String line = input.substring(input.indexOf('/') + 1);
            System.out.println("[" + words[1] + "] completions: " + server.tabComplete(player(server, words[1]), line));
        } else if (words[0].equals("op") && words.length == 2) {
            server.ops.add(words[1].toLowerCase());
        } else if (words[0].equals("perm") && words.length == 3) {
            server.permissions.computeIfAbsent(words[1].toLowerCase(), name -> new HashSet<>()).add(words[2]);
        } else if (words[0].equals("max") && words.length == 2) {
            server.setMaxPlayers(Integer.parseInt(words[1]));
        } else if (words[0].equals("move") && words.length == 5) {
            Player player = player(server, words[1]);
            player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
        } else if (words[0].equals("food") && words.length == 3) {
            player(server, words[1]).setFoodLevel(Integer.parseInt(words[2]));
        } else if (words[0].equals("ping") && words.length == 3) {
            ((CraftPlayer) player(server, words[1])).getHandle().ping = Integer.parseInt(words[2]);
        } else if (words[0].equals("tablist") && words.length == 2) {
            for (List<String> row : server.tabList(player(server, words[1]))) {
                StringBuilder line = new StringBuilder("[" + words[1] + "]");
                for (String slot : row) line.append(String.format(" %-22s", slot));
                System.out.println(line.toString().trim());
            }
        } else {
            throw new IllegalArgumentException(input);
        }
    }

    private static Player player(Server server, String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " online");
        return player;
    }
}
