/*
 * Manages the server whitelist through one command with seven sub-commands: add or remove a single
 * name, turn whitelisting on or off, whitelist everyone online, clear the list, or print it. The
 * first argument picks the sub-command without regard to case, and add and remove need exactly one
 * name after it. State changes are announced with broadcastCommandMessage, while refusals and
 * usage errors go only to the sender. Tab completion offers the sub-command names first and then
 * the names of online players the sender can see.
 */
package me.mirator.framework.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class WhitelistCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "whitelist")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }

        // With no arguments only the usage line is sent; an unknown first word falls through to
        // the not-found message at the end of the chain.
        if (args.length < 1) sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <on|off|add|remove|all|clear|list> <playerName>"));
        else {
            if (args[0].equalsIgnoreCase("add")) {
                if (args.length == 2) {
                    // The player is looked up by name, so someone who has never joined can still
                    // be whitelisted ahead of time.
                    OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                    if (!target.isWhitelisted()) {
                        target.setWhitelisted(true);
                        // The announcement uses the name from the OfflinePlayer object, while the
                        // already-whitelisted reply echoes the argument as typed.
                        Command.broadcastCommandMessage(sender, ColorText.translate("&a" + target.getName() + " &7has been whitelisted."));
                    } else sender.sendMessage(ColorText.translate("&6Player '&f" + args[1] + "&6' is already whitelisted"));

                } else sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <add> <playerName>"));
            } else if (args[0].equalsIgnoreCase("remove")) {
                if (args.length == 2) {
                    OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                    if (target.isWhitelisted()) {
                        target.setWhitelisted(false);
                        Command.broadcastCommandMessage(sender, ColorText.translate("&a" + target.getName() + " &7has been un-whitelisted."));

                    } else sender.sendMessage(ColorText.translate("&6Player '&f" + args[1] + "&6' not whitelisted."));

                } else sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <remove> <playerName>"));
            } else if (args[0].equalsIgnoreCase("on")) {
                // The on and off branches check the current state first, so a repeated request
                // reports that state to the sender instead of broadcasting a change.
                if (Bukkit.hasWhitelist())
                    sender.sendMessage(ColorText.translate("&cServer is already whitelisted."));
                else {
                    Bukkit.setWhitelist(true);
                    Command.broadcastCommandMessage(sender, ColorText.translate("&cServer is now whitelisted."));
                }
            } else if (args[0].equalsIgnoreCase("off")) {
                if (Bukkit.hasWhitelist()) {
                    Bukkit.setWhitelist(false);
                    Command.broadcastCommandMessage(sender, ColorText.translate("&aServer is now un-whitelisted."));
                } else
                    sender.sendMessage(ColorText.translate("&cServer is already un-whitelisted."));
            } else if (args[0].equalsIgnoreCase("all")) {
                // Only players online right now are added, and anyone already on the list stays on
                // it.
                for (Player online : Bukkit.getOnlinePlayers())
                    online.setWhitelisted(true);
                Command.broadcastCommandMessage(sender, ColorText.translate("&eAll players has been whitelisted."));
            } else if (args[0].equalsIgnoreCase("clear")) {
                // Each entry in the set returned by getWhitelistedPlayers is removed one at a
                // time.
                for (OfflinePlayer whitelistPlayer : Bukkit.getWhitelistedPlayers())
                    whitelistPlayer.setWhitelisted(false);
                Command.broadcastCommandMessage(sender, ColorText.translate("&eThe whitelist has been cleared."));
            } else if (args[0].equalsIgnoreCase("list")) {
                if (Bukkit.getWhitelistedPlayers().size() <= 0) {
                    sender.sendMessage(ColorText.translate("&cThere are no whitelisted players."));
                    return true;
                }

                // Joins the names as English prose. For A, B and C: A is appended bare, then i is
                // 2, not the size, so B gets a comma, then i is 3, equal to the size, so C gets
                // and, which gives A, B and C.
                StringBuilder list = new StringBuilder();
                int i = 1;
                for (OfflinePlayer whitelistedPlayer : Bukkit.getWhitelistedPlayers()) {
                    if (list.length() > 0) {
                        if (i == Bukkit.getWhitelistedPlayers().size()) list.append(" and ");
                        else list.append(", ");
                    }
                    list.append(whitelistedPlayer.getName());
                    i++;
                }
                // i started at 1 and rose once per name, so i - 1 is the number of names listed.
                sender.sendMessage(ColorText.translate("&eThere are &6" + (i - 1) + " &ewhitelisted players."));
                sender.sendMessage(ColorText.translate("  &6* &7" + list.toString() + '.'));

            } else sender.sendMessage(ColorText.translate("&cWhitelist sub-command '" + args[0] + "' not found."));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(final CommandSender sender, final Command command, final String label, final String[] args) {
        List<String> results;

        // One argument means the sub-command is still being typed; the full list is returned
        // whatever has been typed so far.
        if (args.length == 1) {
            results = new ArrayList<>(2);
            results.add("add");
            results.add("remove");
            results.add("on");
            results.add("off");
            results.add("all");
            results.add("clear");
            results.add("list");
        } else if (args.length == 2) {
            results = new ArrayList<>();
            // A console sender gets every online name, while a player gets only the names of
            // players they can see, so players hidden from them are left out.
            Player senderPlayer = sender instanceof Player ? (Player) sender : null;
            for (Player target : Bukkit.getOnlinePlayers()) {
                if (senderPlayer != null && !senderPlayer.canSee(target)) continue;

                results.add(target.getName());
            }
        } else return Collections.emptyList();
        return results;
    }
}
