/*
 * Enables the plugin: it stores the running instance in a static field, writes the default config,
 * binds each command name to a new executor, registers four listeners and, last, builds the tab
 * handler on a TabAPI adapter. Other classes reach the instance through getPlugin and the
 * private-message partners through getLastMessage; both hold nothing useful until onEnable has
 * run.
 */
package me.mirator.framework;

import java.util.HashMap;
import java.util.Map;

import com.mirivan.azazel.tab.TabHandler;

import me.mirator.framework.commands.ClearChatCommand;
import me.mirator.framework.commands.CreateWorldCommand;
import me.mirator.framework.commands.DonateCommand;
import me.mirator.framework.commands.FeedCommand;
import me.mirator.framework.commands.ItemCommand;
import me.mirator.framework.commands.KickAllCommand;
import me.mirator.framework.commands.KillCommand;
import me.mirator.framework.commands.LagCommand;
import me.mirator.framework.commands.ListCommand;
import me.mirator.framework.commands.MessageCommand;
import me.mirator.framework.commands.MuteChatCommand;
import me.mirator.framework.commands.NearCommand;
import me.mirator.framework.commands.ReplyCommand;
import me.mirator.framework.commands.ReportCommand;
import me.mirator.framework.commands.SayCommand;
import me.mirator.framework.commands.ServerStatusCommand;
import me.mirator.framework.commands.ServerTimeCommand;
import me.mirator.framework.commands.SlowChatCommand;
import me.mirator.framework.commands.SocialSpyCommand;
import me.mirator.framework.commands.StopLagCommand;
import me.mirator.framework.commands.TeamSpeakCommand;
import me.mirator.framework.commands.TeleportAllCommand;
import me.mirator.framework.commands.WhitelistCommand;
import me.mirator.framework.commands.WhoisCommand;
import me.mirator.framework.events.ChatListener;
import me.mirator.framework.events.DynamicListener;
import me.mirator.framework.events.ServerFullListener;
import me.mirator.framework.events.StaffChatListener;
import me.mirator.framework.tab.TabAPI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Framework extends JavaPlugin {

    /**
     * Null until onEnable runs; each load of the plugin overwrites it, so it points at the most
     * recently enabled instance.
     */
    private static Framework plugin;

    /**
     * Each sender's last private-message partner, both keyed and valued by name, for /reply.
     */
    private Map<String, String> lastMessage = new HashMap<>();

    @Override
    public void onEnable() {
        // Assigned before anything else so that every constructor below that calls getPlugin()
        // gets this instance rather than null.
        plugin = this;
        // Writes config.yml from the jar only when the data folder has none, so an edited file is
        // kept across restarts.
        saveDefaultConfig();

        // getCommand returns null for a name plugin.yml does not declare, and setExecutor on it
        // then throws, ending onEnable before the listeners and the tab list are set up; every
        // name below has to be declared there. Each command gets one executor instance, shared by
        // all of its senders.
        getCommand("clearchat").setExecutor(new ClearChatCommand());
        getCommand("createworld").setExecutor(new CreateWorldCommand());
        getCommand("donate").setExecutor(new DonateCommand());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("item").setExecutor(new ItemCommand());
        getCommand("kickall").setExecutor(new KickAllCommand());
        getCommand("kill").setExecutor(new KillCommand());
        getCommand("lag").setExecutor(new LagCommand());
        getCommand("list").setExecutor(new ListCommand());
        getCommand("message").setExecutor(new MessageCommand());
        getCommand("mutechat").setExecutor(new MuteChatCommand());
        getCommand("near").setExecutor(new NearCommand());
        getCommand("reply").setExecutor(new ReplyCommand());
        getCommand("report").setExecutor(new ReportCommand());
        getCommand("say").setExecutor(new SayCommand());
        getCommand("serverstatus").setExecutor(new ServerStatusCommand());
        getCommand("servertime").setExecutor(new ServerTimeCommand());
        getCommand("slowchat").setExecutor(new SlowChatCommand());
        getCommand("socialspy").setExecutor(new SocialSpyCommand());
        getCommand("stoplag").setExecutor(new StopLagCommand());
        getCommand("teamspeak").setExecutor(new TeamSpeakCommand());
        getCommand("teleportall").setExecutor(new TeleportAllCommand());
        getCommand("whitelist").setExecutor(new WhitelistCommand());
        getCommand("whois").setExecutor(new WhoisCommand());

        PluginManager pluginManager = Bukkit.getPluginManager();
        // One instance of each listener, registered under this plugin so that Bukkit drops them
        // when the plugin is disabled.
        pluginManager.registerEvents(new ChatListener(), this);
        pluginManager.registerEvents(new DynamicListener(), this);
        pluginManager.registerEvents(new ServerFullListener(), this);
        pluginManager.registerEvents(new StaffChatListener(), this);

        // After the config is saved: TabAPI reads Framework.getPlugin() when it is built.
        new TabHandler(this, new TabAPI());
    }

    public static Framework getPlugin() {
        return plugin;
    }

    /**
     * Returns the live map, not a copy: one /message records both partners in it by name, so an
     * entry outlives its player's quit and /reply then gets the not-found line.
     */
    public Map<String, String> getLastMessage() {
        return lastMessage;
    }
}
