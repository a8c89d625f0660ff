/*
 * Answers a command by sending the sender a framed summary: the online player count against the
 * server maximum, then the names of online players holding the staff permission, or a notice when
 * none qualify. onCommand only delegates to listDetails and always returns true.
 */
package me.mirator.framework.commands;

import java.util.ArrayList;
import java.util.List;

import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        listDetails(sender);
        return true;
    }


    private void listDetails(CommandSender sender) {
        List<String> staffList = new ArrayList<>();

        // A player is listed only when they hold the staff permission and Utils.isOnline(sender,
        // player) also holds for this sender.
        for(Player online : Bukkit.getOnlinePlayers()) {
            if(online.hasPermission("utilities.player.staff")) {
                if(Utils.isOnline(sender, online)) staffList.add(online.getName());
            }
        }

        sender.sendMessage(ColorText.translate("&7&m-------------------------------------------"));
        sender.sendMessage(ColorText.translate("&eThere are &a" + Utils.getOnlinePlayers().size() + "&7/&a" + Bukkit.getMaxPlayers() + " &eplayers online!"));
        sender.sendMessage(ColorText.translate(""));
        sender.sendMessage(ColorText.translate("&aStaff List:"));
        if(staffList.size() < 1) {
            sender.sendMessage(ColorText.translate(" &7» &cStaff not online!"));
        } else {
            // List.toString yields text such as "[A, B]"; stripping both brackets leaves "A, B"
            // after the arrow.
            sender.sendMessage(ColorText.translate(" &6» &e" + staffList.toString().replace("[", "")).replace("]", ""));
        }
        sender.sendMessage(ColorText.translate("&7&m-------------------------------------------"));
    }
}
