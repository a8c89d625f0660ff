/*
 * Checks the player and world commands: world creation, feeding, killing, items, nearby players,
 * mass teleport and player lookup, plus the shared not-found and usage replies. Each test joins
 * players and moves them to fixed coordinates where distance or position matters. It then asserts
 * both the replies and the resulting player state.
 */
package me.mirator.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import me.mirator.framework.handler.VanishHandler;

import org.bukkit.Material;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends PluginTestBase {

    @Test
    void createWorldMakesANewWorldAndCompletesTypeNames() {
        Player player = joinOp("p1");
        // The type name is matched in lower case here, while the completion below offers it in
        // upper case for a lower-case prefix.
        console("createworld arena flat");
        assertEquals(WorldType.FLAT, server.getWorld("arena").getWorldType());
        assertEquals("World 'arena' has been created successfully!", last(console));
        // 'world' is the default world and is already loaded.
        console("createworld world flat");
        assertEquals("World 'world' already exists.", last(console));
        console("createworld cave cavern");
        assertEquals("World Type 'cavern' not found.", last(console));
        assertEquals(Collections.singletonList("FLAT"), server.tabComplete(player, "createworld arena2 f"));
    }

    @Test
    void feedFillsTheTargetsHungerOnce() {
        Player staff = joinOp("p1");
        Player target = join("p2");
        target.setFoodLevel(5);
        type(staff, "/feed p2");
        assertEquals(20, target.getFoodLevel());
        assertEquals("Fed!", last(target));
        // At full hunger the second /feed is refused, and the food level stays 20.
        type(staff, "/feed p2");
        assertEquals("p2 already has full hunger.", last(staff));
    }

    @Test
    void unknownPlayersAreNotFound() {
        Player staff = joinOp("p1");
        type(staff, "/feed nobody");
        assertEquals("No player named 'nobody' is online.", last(staff));
        // The console gets the same line a player does for an unknown name.
        console("kill nobody");
        assertEquals("No player named 'nobody' is online.", last(console));
    }

    @Test
    void usageLinesForMissingArguments() {
        Player staff = joinOp("p1");
        join("p2");
        type(staff, "/kill");
        assertEquals("Usage: /kill <playerName>", last(staff));
        type(staff, "/message p2");
        assertEquals("Usage: /message <playerName> <text...>", last(staff));
        type(staff, "/whitelist add");
        assertEquals("Usage: /whitelist <add> <playerName>", last(staff));
    }

    @Test
    void itemGivesTheStackAndCompletesMaterialNames() {
        Player player = joinOp("p1");
        type(player, "/item DIAMOND 5");
        assertEquals(Material.DIAMOND, player.getItemInHand().getType());
        assertEquals(5, player.getItemInHand().getAmount());
        // Completion ignores case, but the command itself wants the upper-case name, as the next
        // test shows.
        assertEquals(Arrays.asList("DIAMOND", "DIAMOND_SWORD"), server.tabComplete(player, "item dia"));
    }

    @Test
    void itemRefusesUnknownItemsBadNumbersAndAmountsBelowOne() {
        Player player = joinOp("p1");
        type(player, "/item diamond 5");
        assertEquals("Item not found.", last(player));
        // 3,000,000,000 is above the int maximum of 2,147,483,647, so the reply calls it not a
        // valid number rather than a bad amount.
        type(player, "/item DIAMOND 3000000000");
        assertEquals("'3000000000' is not a valid number", last(player));
        type(player, "/item DIAMOND 0");
        assertEquals("The items amount must be positive.", last(player));
        // None of the three refused commands put anything in the hand.
        assertEquals(Material.AIR, player.getItemInHand().getType());
    }

    @Test
    void killedPlayerRespawnsTenTicksLater() {
        Player target = join("p2");
        // Moved off spawn so that the respawn location check below has something to prove.
        move(target, 50, 50);
        console("kill p2");
        assertEquals(0, target.getHealth());
        // The player is still dead after 9 ticks and alive at full health on the 10th, back at the
        // world spawn.
        ticks(9);
        assertEquals(0, target.getHealth());
        ticks(1);
        assertEquals(20, target.getHealth());
        assertEquals(target.getWorld().getSpawnLocation(), target.getLocation());
    }

    @Test
    void nearListsVisiblePlayersWithin200BlocksWithTheirDistance() {
        Player player = join("p1");
        grant("p1", "framework.command.near");
        // 12.9 blocks away is shown as 12, so the distance is cut, not rounded; 201 blocks lies
        // past the 200 range.
        move(join("p2"), 12.9, 0);
        move(join("p3"), 201, 0);
        Player hidden = join("ghost1");
        move(hidden, 5, 0);
        // A vanished player at 5 blocks is left out, so p2 is the last line.
        VanishHandler.setVanished(hidden, true);
        type(player, "/near");
        VanishHandler.setVanished(hidden, false);
        assertEquals("» p2 (12)", last(player));
    }

    @Test
    void teleportAllBringsEveryoneToTheSender() {
        Player staff = joinOp("p1");
        move(staff, 100, 100);
        type(staff, "/teleportall");
        // With only the sender online, the command reports no online players.
        assertEquals("There are no online players.", last(staff));
        Player other = join("p2");
        type(staff, "/teleportall");
        assertEquals(staff.getLocation(), other.getLocation());
    }

    @Test
    void whoisShowsThePlayerAndTheAddressToOpsOnly() {
        Player asker = join("p1");
        grant("p1", "framework.command.whois");
        Player target = join("p2");
        // -3.2 comes out as -4 and 10.7 as 10, so the location shows block coordinates, which
        // round down.
        move(target, 10.7, -3.2);
        console("whois p2");
        assertTrue(all(console).contains("Player Name: p2\nPlayer UUID: " + target.getUniqueId()
                + "\nPlayer IP Address: " + target.getAddress().getHostString() + "\nPlayer Location: 10, 64, -4.\n"
                + "Player World: world (DEFAULT)\nPlayer Vanished: false\nPlayer StaffChat: false\n"));
        type(asker, "/whois p2");
        // Without op the address line is withheld, even for a holder of the whois node.
        assertTrue(all(asker).contains("Player IP Address: No permissions!"));
    }
}
