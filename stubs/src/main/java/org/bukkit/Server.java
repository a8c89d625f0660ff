package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Stand-in for the Minecraft server (Spigot 1.7.10): the players online, worlds, whitelist, ops
 * and permission nodes, the plugin's commands and events, and the tick clock with its scheduler.
 */
public class Server {

    /** Where the console example prints what each player and the console receive; none in tests. */
    public PrintStream out;
    /** The ops list and what a permissions plugin grants, by lower-case name. */
    public final Set<String> ops = new HashSet<>();
    public final Map<String, Set<String>> permissions = new HashMap<>();
    public final CommandSender console = new CommandSender("console");

    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();
    private final List<World> worlds = new ArrayList<>(Collections.singletonList(new World(new WorldCreator("world"))));
    private final Map<String, OfflinePlayer> offlinePlayers = new HashMap<>();
    private final Map<String, String> whitelisted = new LinkedHashMap<>();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
    private final double[] tps = {20, 20, 20};
    private boolean whitelist;
    private int maxPlayers = 20;
    private long currentTick;
    private long secondStart = System.nanoTime();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void echo(String name, String text) {
        if (out != null) out.println("[" + name + "] " + ChatColor.stripColor(text));
    }

    public List<Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    /** The online player of that name, ignoring case, or null. */
    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /** The online player of that name ignoring case, else the first whose name starts with it. */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) return exact;
        for (Player player : players) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) return player;
        }
        return null;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayerExact(name);
        // Else a kept record of a player who is not online: only the name is known.
        return online != null ? online : offlinePlayers.computeIfAbsent(name.toLowerCase(), key -> () -> name);
    }

    public void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) player.sendMessage(message);
        console.sendMessage(message);
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) return world;
        }
        return null;
    }

    public World createWorld(WorldCreator creator) {
        World world = getWorld(creator.name());
        if (world == null) worlds.add(world = new World(creator));
        return world;
    }

    public boolean hasWhitelist() {
        return whitelist;
    }

    public void setWhitelist(boolean whitelist) {
        this.whitelist = whitelist;
    }

    public boolean isWhitelisted(String name) {
        return whitelisted.containsKey(name.toLowerCase());
    }

    public void setWhitelisted(String name, boolean value) {
        if (value) whitelisted.put(name.toLowerCase(), name);
        else whitelisted.remove(name.toLowerCase());
    }

    public Set<OfflinePlayer> getWhitelistedPlayers() {
        Set<OfflinePlayer> result = new LinkedHashSet<>();
        for (String name : whitelisted.values()) result.add(getOfflinePlayer(name));
        return result;
    }

    /** A client logs in: whitelist and player-cap checks, the login event, then the join. */
    public Player join(String name) {
        Player player = new CraftPlayer(name, worlds.get(0).getSpawnLocation());
        PlayerLoginEvent login;
        if (whitelist && !isWhitelisted(name)) {
            login = new PlayerLoginEvent(player, PlayerLoginEvent.Result.KICK_WHITELIST, "You are not white-listed on this server!");
        } else if (players.size() >= maxPlayers) {
            login = new PlayerLoginEvent(player, PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
        } else {
            login = new PlayerLoginEvent(player, PlayerLoginEvent.Result.ALLOWED, "");
        }
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            player.kickPlayer(login.getKickMessage());
            return player;
        }
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game.");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
        // Then the player's tab list entry goes to every client that sees it, and the joiner gets those it sees.
        for (Player online : players) {
            if (online.canSee(player)) connection(online).sendPacket(new PacketPlayOutPlayerInfo(name, true, ((CraftPlayer) player).getHandle().ping));
        }
        for (Player online : players) {
            if (online != player && player.canSee(online)) connection(player).sendPacket(new PacketPlayOutPlayerInfo(online.getName(), true, ((CraftPlayer) online).getHandle().ping));
        }
        return player;
    }

    private static PlayerConnection connection(Player player) {
        return ((CraftPlayer) player).getHandle().playerConnection;
    }

    /**
     * What the player's client draws of its tab list: as many slots as the player cap, in as few
     * columns as keep it to 20 rows, filled row by row with the entries in the order they came.
     * Each entry shows as its team's prefix, its name and the team's suffix, colours stripped.
     */
    public List<List<String>> tabList(Player player) {
        int columns = 1;
        while ((maxPlayers + columns - 1) / columns > 20) columns++;
        List<String> entries = new ArrayList<>(connection(player).tabList.keySet());
        Scoreboard scoreboard = player.getScoreboard();
        List<List<String>> rows = new ArrayList<>();
        for (int slot = 0; slot < maxPlayers; slot++) {
            if (slot % columns == 0) rows.add(new ArrayList<>());
            String text = "";
            if (slot < entries.size()) {
                text = entries.get(slot);
                Team team = scoreboard == null ? null : scoreboard.getPlayerTeam(getOfflinePlayer(text));
                if (team != null) text = team.getPrefix() + text + team.getSuffix();
            }
            rows.get(rows.size() - 1).add(ChatColor.stripColor(text));
        }
        return rows;
    }

    public void quit(Player player) {
        if (!players.contains(player)) return;
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game.");
        pluginManager.callEvent(event);
        players.remove(player);
        for (Player online : players) connection(online).sendPacket(new PacketPlayOutPlayerInfo(player.getName(), false, 0));
        if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
    }

    /** A line a player types: a command after '/', else chat that the chat event may cancel. */
    public void chat(Player player, String message) {
        if (message.startsWith("/")) {
            dispatchCommand(player, message.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] parts = line.split(" ");
        Command command = pluginManager.getCommand(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    /** Tab on a command line; a completer that gives null gets the names of players the sender sees. */
    public List<String> tabComplete(Player sender, String line) {
        String[] parts = line.split(" ", -1);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        Command command = pluginManager.getCommand(parts[0].toLowerCase());
        List<String> result = null;
        if (command != null && command.getExecutor() instanceof TabCompleter) {
            result = ((TabCompleter) command.getExecutor()).onTabComplete(sender, command, parts[0], args);
        }
        if (result != null) return result;
        String last = parts[parts.length - 1].toLowerCase();
        return players.stream().filter(player -> sender.canSee(player) && player.getName().toLowerCase().startsWith(last))
                .map(Player::getName).collect(Collectors.toList());
    }

    public void schedule(BukkitRunnable task, long delay, long period) {
        tasks.put(task, new long[] {currentTick + Math.max(1, delay), period});
    }

    public void cancel(BukkitRunnable task) {
        tasks.remove(task);
    }

    /** One server tick: due tasks run, and each second the tick rate is measured. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks.keySet())) {
            long[] due = tasks.get(task);
            if (due == null || due[0] > currentTick) continue;
            if (due[1] > 0) due[0] += due[1];
            else tasks.remove(task);
            task.run();
        }
        if (currentTick % 20 == 0) {
            long now = System.nanoTime();
            double measured = Math.min(20, 20 * 1e9 / Math.max(1, now - secondStart));
            secondStart = now;
            // Averages over 1, 5 and 15 minutes, one sample a second.
            int[] windows = {60, 300, 900};
            for (int i = 0; i < tps.length; i++) {
                double keep = Math.exp(-1.0 / windows[i]);
                tps[i] = tps[i] * keep + measured * (1 - keep);
            }
        }
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public double[] getTPS() {
            return tps.clone();
        }
    }
}
