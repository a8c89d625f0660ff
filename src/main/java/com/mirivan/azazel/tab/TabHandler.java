package com.mirivan.azazel.tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Shows each player the tab list its adapter builds, as the 1.7.10 client reads it. On join the
 * player gets a scoreboard of its own with one team per slot, and one entry per slot is sent, in
 * the client's layout order; the slot's text shows through its team's prefix and suffix. Every 20
 * ticks the prefixes and suffixes that changed are set again; the entries are never re-sent.
 */
public class TabHandler implements Listener {

    private final TabAdapter adapter;

    /**
     * Each online player's slot teams, in slot order, keyed by UUID.
     */
    private final Map<UUID, List<Team>> slotTeams = new HashMap<>();

    public TabHandler(JavaPlugin plugin, TabAdapter adapter) {
        this.adapter = adapter;
        Bukkit.getPluginManager().registerEvents(this, plugin);
        new BukkitRunnable() {
            public void run() {
                for (Player online : Bukkit.getOnlinePlayers()) update(online, adapter.getTemplate(online).getSlots());
            }
        }.runTaskTimer(plugin, 20L, 20L);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        player.setScoreboard(scoreboard);
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        List<String> slots = adapter.getTemplate(player).getSlots();
        List<Team> teams = new ArrayList<>();
        for (int slot = 0; slot < slots.size(); slot++) {
            // The client keys entries by a name of at most 16 characters: colour codes only, which it does not show.
            String name = "" + ChatColor.COLOR_CHAR + Integer.toHexString(slot / 16) + ChatColor.COLOR_CHAR + Integer.toHexString(slot % 16) + ChatColor.COLOR_CHAR + "r";
            Team team = scoreboard.registerNewTeam(name);
            team.addPlayer(Bukkit.getOfflinePlayer(name));
            teams.add(team);
            connection.sendPacket(new PacketPlayOutPlayerInfo(name, true, 0));
        }
        slotTeams.put(player.getUniqueId(), teams);
        update(player, slots);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        slotTeams.remove(event.getPlayer().getUniqueId());
    }

    /**
     * Sets the prefix and suffix of each slot whose text changed: the prefix holds the first 16
     * characters, the suffix the rest in the prefix's last colours, cut at 16.
     */
    private void update(Player player, List<String> slots) {
        List<Team> teams = slotTeams.get(player.getUniqueId());
        for (int slot = 0; slot < teams.size(); slot++) {
            String text = ChatColor.translateAlternateColorCodes('&', slots.get(slot));
            int cut = Math.min(16, text.length());
            // A colour code is not split from its colour char.
            if (cut == 16 && text.charAt(15) == ChatColor.COLOR_CHAR) cut = 15;
            String prefix = text.substring(0, cut);
            String suffix = ChatColor.getLastColors(prefix) + text.substring(cut);
            suffix = suffix.substring(0, Math.min(16, suffix.length()));
            Team team = teams.get(slot);
            if (!prefix.equals(team.getPrefix())) team.setPrefix(prefix);
            if (!suffix.equals(team.getSuffix())) team.setSuffix(suffix);
        }
    }
}
