/*
 * Prints a block of details about one online player: name, UUID, IP address, block location, world
 * and its type, and the vanish and staff-chat flags kept by their handlers. A failed lookup ends
 * the command through PLAYER_NOT_FOUND, and the address itself is shown only to operators, not to
 * every holder of the whois permission.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.handler.StaffChatHandler;
import me.mirator.framework.handler.VanishHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WhoisCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "whois")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }

        if (args.length < 1) sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <playerName>"));
        else {
            Player target = Bukkit.getPlayer(args[0]);

            if (!Utils.isOnline(sender, target)) {
                Utils.PLAYER_NOT_FOUND(sender, args[0]);
                return true;
            }

            sender.sendMessage(ColorText.translate("&7&m-------------------------------------"));
            sender.sendMessage(ColorText.translate("&ePlayer Name: &7" + target.getName()));
            sender.sendMessage(ColorText.translate("&ePlayer UUID: &7" + target.getUniqueId().toString()));

            // isOp is checked on the sender, so a permitted non-op still gets the line, but with
            // the address replaced by a refusal.
            if (sender.isOp())
                sender.sendMessage(ColorText.translate("&ePlayer IP Address: &7" + target.getAddress().getHostString()));
            else
                sender.sendMessage(ColorText.translate("&ePlayer IP Address: &cNo permissions!"));

            // The placeholders are swapped for block coordinates, which round down, so an x of
            // -0.5 shows as -1 and 10.7 shows as 10.
            sender.sendMessage(ColorText.translate("&ePlayer Location: &7" + "%x%&e, &7%y%&e, &7%z%&e."
                    .replace("%x%", "" + target.getLocation().getBlockX())
                    .replace("%y%", "" + target.getLocation().getBlockY())
                    .replace("%z%", "" + target.getLocation().getBlockZ())));

            // getWorldType gives the generator type, such as NORMAL or FLAT, shown in parentheses
            // after the world name.
            sender.sendMessage(ColorText.translate("&ePlayer World: &7" + target.getWorld().getName() + " &f(" + target.getWorld().getWorldType() + ')'));
            // Both flags are printed as true or false from the handlers' state at the moment of
            // the call.
            sender.sendMessage(ColorText.translate("&ePlayer Vanished: &a" + VanishHandler.isVanished(target)));
            sender.sendMessage(ColorText.translate("&ePlayer StaffChat: &a" + StaffChatHandler.isStaffChat(target)));
            sender.sendMessage(ColorText.translate("&7&m-------------------------------------"));
        }
        return true;
    }

}
