/*
 * Lets a player report another online player with a reason, sending the report to every online
 * player who holds utilities.player.staff or is op. Checks run in order: player sender,
 * permission, at least a name and one reason word, target online, not oneself, then the
 * report_delay cooldown. A report that gets through starts the report_delay cooldown with 60
 * passed to Cooldowns.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Cooldowns;
import me.mirator.framework.utils.Utils;

import net.minecraft.util.org.apache.commons.lang3.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ColorText.translate("&cYou must be player to execute this command."));
            return true;
        }
        Player player = (Player) sender;

        if (!player.hasPermission(Utils.PERMISSION + "report")) {
            if (LanguageHandler.isEnglish(player)) {
                player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            } else if (LanguageHandler.isSpanish(player))
                player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));

            return true;
        }

        if (args.length < 2) {
            player.sendMessage(ColorText.translate("&cUsage: /" + label + " <playerName> <reason>"));
        } else {
            Player target = Bukkit.getPlayer(args[0]);
            if (!Utils.isOnline(player, target)) {
                Utils.PLAYER_NOT_FOUND(player, args[0]);
                return true;
            }

            if (target.equals(player)) {
                player.sendMessage(ColorText.translate("&cYou cannot report to yourself."));
                return true;
            }
            // The cooldown is checked only after the target is validated, so rejected attempts
            // never reach it.
            if (Cooldowns.isOnCooldown("report_delay", player)) {
                player.sendMessage(ColorText.translate("&cPlease, wait &l" + Utils.formatLong(Cooldowns.getCooldownLong("report_delay", player)) + " &cto use again."));
                return true;
            }

            for(Player online : Bukkit.getOnlinePlayers()){
                // Unlike the kick-all check, either the staff permission or op status is enough to
                // receive the alert.
                if (online.hasPermission("utilities.player.staff") || online.isOp()){
                    online.sendMessage(ColorText.translate("&7&m-------------------------------------"));
                    online.sendMessage(ColorText.translate("&6Report Alert &7(By: " + player.getName() + ')'));
                    online.sendMessage(ColorText.translate(""));
                    online.sendMessage(ColorText.translate("&6Reported: &7" + target.getName()));
                    online.sendMessage(ColorText.translate(""));
                    online.sendMessage(ColorText.translate("&6Reason:"));
                    // StringUtils.join over the range 1 to args.length skips the target name, so
                    // args {"Bob", "x", "ray"} give the reason "x ray".
                    online.sendMessage(ColorText.translate("  &a* &7" + StringUtils.join(args, ' ', 1, args.length)));
                    online.sendMessage(ColorText.translate("&7&m-------------------------------------"));
                }
            }
            // The confirmation is sent even when no staff member is online to receive it.
            player.sendMessage(ColorText.translate("&eYour report has been sent to staff online."));
            // Adding the cooldown last means only a report that was actually sent starts it.
            Cooldowns.addCooldown("report_delay", player, 60);
        }

        return true;
    }
}
