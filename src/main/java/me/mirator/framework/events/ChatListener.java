/*
 * Gates public chat. Players without the bypass permission have their messages cancelled while
 * ChatHandler reports chat muted, or while their chat_delay cooldown is still running. Other
 * messages get a colour-translated "display name: message" format, and a new cooldown of
 * ChatHandler's delay is started.
 */
package me.mirator.framework.events;

import me.mirator.framework.Framework;
import me.mirator.framework.handler.ChatHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Cooldowns;
import me.mirator.framework.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();

        // Listeners that ran earlier may already have cancelled the message; returning here keeps
        // a cancelled message from being reformatted or starting a cooldown.
        if (event.isCancelled()) return;

        if (ChatHandler.isMuted() && !player.hasPermission("framework.chat.bypass")) {
            event.setCancelled(true);
            player.sendMessage(ColorText.translate("&cServer chat is currently muted by staff member."));
            player.sendMessage(ColorText.translate("&cIf you need help join to teamspeak3 &7" + Framework.getPlugin().getConfig().getString("Server.TeamSpeak")));
            return;
        }

        // A delay of zero or less skips this check entirely, even if an older chat_delay entry is
        // still stored for the player.
        if (ChatHandler.getChatDelay() > 0 && Cooldowns.isOnCooldown("chat_delay", player)) {
            player.sendMessage(ColorText.translate("&cServer chat is currently delayed."));
            player.sendMessage(ColorText.translate("&cYou must wait &l" + Utils.formatLong(Cooldowns.getCooldownLong("chat_delay", player)) + " &cto send messages again."));
            event.setCancelled(true);
            return;
        }

        // Escape '%' so the text is not read as format specifiers
        event.setFormat(ColorText.translate(player.getDisplayName() + "&7: &f" + event.getMessage()).replace("%", "%%"));

        // The cooldown is skipped only when the player is both op and holds the bypass permission;
        // lacking either one still starts it.
        if (!player.isOp() || !player.hasPermission("framework.chat.bypass")) {
            Cooldowns.addCooldown("chat_delay", player, ChatHandler.getChatDelay());
        }
    }
}
