/*
 * Diverts chat from players StaffChatHandler has in staff-chat mode. The public message is
 * cancelled and re-sent with an (SC) prefix only to online players who hold the staff permission
 * or are op.
 */
package me.mirator.framework.events;

import me.mirator.framework.handler.StaffChatHandler;
import me.mirator.framework.utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChatListener implements Listener {

    /**
     * HIGHEST runs after ChatListener's default priority, and there is no isCancelled check, so
     * the relay still happens when ChatListener cancelled the message for mute or delay.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();

        if (StaffChatHandler.isStaffChat(player)) {
            event.setCancelled(true);

            for (Player online : Bukkit.getOnlinePlayers()) {
                if (online.hasPermission("utilities.player.staff") || online.isOp())
                    online.sendMessage(ColorText.translate("&9(SC) &b" + player.getName() + "&7: &f" + event.getMessage()));
            }
        }
    }
}
