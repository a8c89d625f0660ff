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

/**
 * Shows each player the tab list its adapter builds: on join, then refreshed every 20 ticks.
 */
public class TabHandler implements Listener {

    private final TabAdapter adapter;

    /**
     * The slots last sent to each player, keyed by UUID.
     */
    private final Map<UUID, List<String>> sentSlots = new HashMap<>();

    public TabHandler(JavaPlugin plugin, TabAdapter adapter) {
        this.adapter = adapter;
        Bukkit.getPluginManager().registerEvents(this, plugin);
        new BukkitRunnable() {
            public void run() {
                for (Player online : Bukkit.getOnlinePlayers()) update(online);
            }
        }.runTaskTimer(plugin, 20L, 20L);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        update(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        sentSlots.remove(event.getPlayer().getUniqueId());
    }

    /**
     * When the slots differ from those last sent, the old entries are removed and the new ones
     * added in slot order.
     */
    private void update(Player player) {
        List<String> slots = new ArrayList<>();
        for (String text : adapter.getTemplate(player).getSlots()) {
            // The client keys entries by their text; two invisible colour codes keep equal lines apart.
            int slot = slots.size();
            slots.add(ChatColor.translateAlternateColorCodes('&', text) + ChatColor.COLOR_CHAR + Integer.toHexString(slot / 16) + ChatColor.COLOR_CHAR + Integer.toHexString(slot % 16));
        }
        List<String> lastSlots = sentSlots.put(player.getUniqueId(), slots);
        if (slots.equals(lastSlots)) return;

        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        if (lastSlots != null) {
            for (String text : lastSlots) connection.sendPacket(new PacketPlayOutPlayerInfo(text, false, 0));
        }
        for (String text : slots) connection.sendPacket(new PacketPlayOutPlayerInfo(text, true, 0));
    }
}
