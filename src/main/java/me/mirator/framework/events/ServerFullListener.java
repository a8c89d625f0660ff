/*
 * Lets operators and holders of the serverfull bypass permission log in past a full server.
 * Everyone else keeps the full-server refusal, now with a message naming the configured store, and
 * every online op is alerted.
 */
package me.mirator.framework.events;

import me.mirator.framework.Framework;
import me.mirator.framework.utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class ServerFullListener implements Listener {

    /**
     * MONITOR priority runs after the other priorities, so the result checked here is the one
     * earlier listeners left.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onTryJoin(PlayerLoginEvent event) {
        Player player = event.getPlayer();

        if (event.getResult().equals(PlayerLoginEvent.Result.KICK_FULL)) {
            if (player.isOp() || player.hasPermission("framework.serverfull.bypass")) {
                event.allow();
            } else {
                event.disallow(PlayerLoginEvent.Result.KICK_FULL,
                        ColorText.translate("&cServer is currently Full! \n &cBuy rank at &f" + Framework.getPlugin().getConfig().getString("Server.Store")));

                // Each refused attempt alerts every online op once, so a player retrying
                // repeatedly produces one alert per try.
                for (Player online : Bukkit.getOnlinePlayers()) {
                    if (online.isOp())
                        online.sendMessage(ColorText.translate("&7[&c⚠&7] &c" + player.getName() + " is trying to join, but the server is full."));
                }
            }
        }
    }
}
