/*
 * Creates a new normal-environment world from a name and a world type, and offers world type names
 * as tab completions for the second argument. The command checks permission, then argument count,
 * then that no loaded world has the name, then that the type resolves, and only then generates the
 * world.
 */
package me.mirator.framework.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CreateWorldCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission(Utils.PERMISSION + "createworld")) {

            if (sender instanceof Player) {
                Player player = (Player) sender;

                if (LanguageHandler.isEnglish(player)) {
                    player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                } else if (LanguageHandler.isSpanish(player))
                    player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));

            } else
                sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }

        if (args.length < 2) {
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <worldName> <worldType>"));
        } else {
            // Bukkit.getWorld only sees loaded worlds, so this catches a name clash with a loaded
            // world.
            if (Bukkit.getWorld(args[0]) != null) {
                sender.sendMessage(ColorText.translate("&cWorld '" + args[0] + "' already exists."));
                return true;
            }
            // An unknown type name yields null and stops the command before any world is made.
            WorldType worldType = WorldType.getByName(args[1]);
            if (worldType == null) {
                sender.sendMessage(ColorText.translate("&cWorld Type '" + args[1] + "' not found."));
                return true;
            }

            Command.broadcastCommandMessage(sender, ColorText.translate("&eCreating world " + args[0] + "."));
            // Generation runs on the calling thread between the two broadcasts, so the success
            // message only appears after createWorld returns; the environment is always NORMAL
            // whatever type is chosen.
            Bukkit.createWorld(new WorldCreator(args[0]).environment(World.Environment.NORMAL).type(WorldType.getByName(args[1])));
            Command.broadcastCommandMessage(sender, ColorText.translate("&eWorld '" + args[0] + "' has been created successfully!"));
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Completion depends on which argument is being typed: the first gets null, which lets
        // Bukkit fall back to its default completion, the second gets world type names, and later
        // ones get nothing.
        switch (args.length) {
            case 1:
                return null;
            case 2:
                WorldType[] worldTypes = WorldType.values();
                ArrayList<String> results = new ArrayList<>(worldTypes.length);

                for (WorldType worldType : worldTypes) {
                    results.add(worldType.getName());
                }
                return Utils.getCompletions(args, results);
            default:
                return Collections.emptyList();
        }
    }
}
