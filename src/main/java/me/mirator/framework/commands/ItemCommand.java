/*
 * Gives the sender a stack of an item chosen by material name and amount, and tab-completes
 * material names for the first argument. Only players with the item permission can use it.
 * Validation runs in a fixed order: material, then number, then positive amount, so the first bad
 * argument is the one reported.
 */
package me.mirator.framework.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import net.minecraft.util.com.google.common.primitives.Ints;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ColorText.translate("&cYou must be player to execute this command."));
            return true;
        }
        Player player = (Player) sender;

        if (!player.hasPermission(Utils.PERMISSION + "item")) {

            if (LanguageHandler.isEnglish(player)) {
                player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            } else if (LanguageHandler.isSpanish(player))
                player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));

            return true;
        }

        if (args.length < 2) {
            player.sendMessage(ColorText.translate("&cUsage: /" + label + " <itemName> <amount>"));
        } else {
            // Material.getMaterial matches the enum constant name, such as DIAMOND; the tab list
            // offers these same names.
            Material material = Material.getMaterial(args[0]);
            // Ints.tryParse returns null rather than throwing for text that is not an integer or
            // does not fit in an int, such as "ten" or "99999999999".
            Integer amount = Ints.tryParse(args[1]);

            if (material == null) {
                player.sendMessage(ColorText.translate("&cItem not found."));
                return true;
            }
            if (amount == null) {
                player.sendMessage(ColorText.translate("&c'" + args[1] + "' is not a valid number"));
                return true;
            }
            if (amount <= 0) {
                player.sendMessage(ColorText.translate("&cThe items amount must be positive."));
                return true;
            }
            // The whole amount goes into one ItemStack; addItem places what fits, and its returned
            // map of leftovers is not used here.
            player.getInventory().addItem(new ItemStack(material, amount));
            Command.broadcastCommandMessage(player, ColorText.translate("&e" + player.getName() + " gave himself " + amount + " " + material + '.'));
        }

        return true;
    }

    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        switch (args.length) {
            case 1:
                Material[] materials = Material.values();
                ArrayList<String> results = new ArrayList<>(materials.length);

                for (Material material : materials) {
                    // Each Material constant name becomes one completion; Utils.getCompletions
                    // then gets the typed arguments and this full list.
                    results.add(material.toString().toUpperCase());
                }
                return Utils.getCompletions(args, results);
            default:
                return Collections.emptyList();
        }
    }
}
