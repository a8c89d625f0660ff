package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in for an online player (Spigot 1.7.10). The sounds and the kick it receives are kept
 * beside its messages, for the console example and tests to read.
 */
public class Player extends CommandSender implements OfflinePlayer, Entity {

    public final List<Sound> sounds = new ArrayList<>();
    public String kickMessage;

    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<UUID> hidden = new HashSet<>();
    private Location location;
    private double health = 20;
    private int foodLevel = 20;
    /** None until one is set: the server's main scoreboard has no teams here. */
    private Scoreboard scoreboard;

    public Player(String name, Location location) {
        super(name);
        // As an offline-mode server derives it: the same name always gets the same UUID.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getDisplayName() {
        return getName();
    }

    @Override
    public boolean isOp() {
        return Bukkit.getServer().ops.contains(getName().toLowerCase());
    }

    /**
     * This stub always gives a fixed loopback address, unlike Bukkit, where it is the address the
     * player's client connected from.
     */
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * No teleport event is fired here and the result is always true, whereas Bukkit fires one and
     * reports false when it is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public double getHealth() {
        return health;
    }

    /** Health brought to zero is a death. */
    public void setHealth(double health) {
        // Health below zero or above the maximum is accepted here, where Bukkit's setHealth throws
        // IllegalArgumentException.
        boolean alive = this.health > 0;
        this.health = health;
        if (alive && health <= 0) Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * This stub always gives survival mode, and experience and flying give fixed values, instead
     * of the player's real state.
     */
    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public float getExp() {
        return 0;
    }

    public boolean isFlying() {
        return false;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        Bukkit.getServer().echo(getName(), "sound " + sound);
    }

    public void kickPlayer(String message) {
        kickMessage = message;
        Bukkit.getServer().echo(getName(), "kicked: " + message);
        Bukkit.getServer().quit(this);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Back to life at the world's spawn. */
        public void respawn() {
            health = 20;
            location = getWorld().getSpawnLocation();
        }
    }
}
