/*
 * Handles player join, quit and death events. The default join and quit broadcasts are removed.
 * Instead, when the matching config flag is on, staff (a holder of utilities.player.staff or an
 * op) are told about other staff coming and going. Each join also resets the player's language to
 * English. Dead players are respawned after a short delay.
 */
package me.mirator.framework.events;

import me.mirator.framework.Framework;
import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DynamicListener implements Listener {

    @EventHandler
    public void onPlayerConnect(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // A null join message stops Bukkit from broadcasting the default join line to everyone.
        event.setJoinMessage(null);

        if (Framework.getPlugin().getConfig().getBoolean("StaffMessage.Join")) {
            // Only staff arrivals are announced, and the joining player is already online, so they
            // also receive their own notice.
            if (player.hasPermission("utilities.player.staff") || player.isOp()) {
                for (Player staff : Bukkit.getOnlinePlayers()) {
                    if (staff.hasPermission("utilities.player.staff") || staff.isOp())
                        staff.sendMessage(ColorText.translate("&b" + player.getName() + " &ehas joined."));
                }
            }
        }
        // This runs on every join, so a Spanish choice from an earlier session is replaced and the
        // English confirmation is always sent.
        LanguageHandler.setPlayerLanguage(player, "English");
    }

    @EventHandler
    public void onPlayerDisconnect(PlayerQuitEvent event) {
        // A null quit message stops the default leave broadcast.
        event.setQuitMessage(null);

        if (Framework.getPlugin().getConfig().getBoolean("StaffMessage.Quit")) {
            if (event.getPlayer().hasPermission("utilities.player.staff") || event.getPlayer().isOp()) {
                for (Player staff : Bukkit.getOnlinePlayers()) {
                    if (staff.hasPermission("utilities.player.staff") || staff.isOp())
                        staff.sendMessage(ColorText.translate("&b" + event.getPlayer().getName() + " &ehas left."));
                }
            }
        }
    }

    /**
     * MONITOR priority runs this after all other handlers for the death event.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        final Player player = event.getEntity();
        if (player instanceof Player) {
            // The respawn is scheduled 10 server ticks later rather than run inside the death
            // event.
            new BukkitRunnable() {
                public void run() {
                    player.spigot().respawn();
                }
            }.runTaskLater(Framework.getPlugin(), 10L);
        }
    }
}
