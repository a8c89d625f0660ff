/*
 * Checks server-wide behaviour: denied-permission messages by language, kick-all, tick-rate and
 * uptime reports, stop-lag, the whitelist, staff notices, the full-server gate, the tab list and
 * vanish. The two tab tests work differently. One reads the loaded plugin's tab list. The other
 * builds a second server with a TabHandler on a template made in the test, so that slot text and
 * its team prefix and suffix can be read back.
 */
package me.mirator.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.handler.StopLagHandler;
import me.mirator.framework.handler.VanishHandler;
import me.mirator.framework.utils.Utils;

import com.mirivan.azazel.tab.TabHandler;
import com.mirivan.azazel.tab.TabTemplate;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

class ServerTest extends PluginTestBase {

    @Test
    void deniedSendersGetTheirLanguagesMessageOrNone() {
        Player english = join("p1");
        Player none = join("p2");
        // Clears the language each player got on join, leaving p2 with none and p1 set to English.
        LanguageHandler.clearPlayersLanguage();
        LanguageHandler.setPlayerLanguage(english, "English");
        none.messages.clear();
        type(english, "/kill p2");
        assertEquals("You do not have permission to execute this command.", last(english));
        type(none, "/kill p1");
        // A sender with no language gets no denial message at all.
        assertEquals(Collections.emptyList(), none.messages);
        console("feed p1");
        // A player-only command refuses the console.
        assertEquals("You must be player to execute this command.", last(console));
    }

    @Test
    void languageSwitchesTheDeniedMessageAndRefusesUnknownNames() {
        Player player = join("p1");
        assertEquals("Spanish", LanguageHandler.setPlayerLanguage(player, "Spanish"));
        assertEquals("Tu idioma ha sido cambiado al Espa\u00f1ol.", last(player));
        type(player, "/lag");
        assertEquals("No tienes permisos para ejecutar este comando.", last(player));
        // An unknown name returns the error text and leaves Spanish in place.
        assertEquals("Language not found.", LanguageHandler.setPlayerLanguage(player, "Klingon"));
        assertTrue(LanguageHandler.isSpanish(player));
    }

    @Test
    void kickAllKicksEveryoneButStaffOps() {
        joinOp("p1");
        Player plain = join("p2");
        Player staffOnly = join("p3");
        // The staff node without op is not enough to stay online: only the op p1 remains.
        grant("p3", "utilities.player.staff");
        console("kickall restart &cnow");
        // The '&c' in the reason is translated, and a space follows each word.
        assertEquals("restart \u00A7cnow ", plain.kickMessage);
        assertEquals("restart \u00A7cnow ", staffOnly.kickMessage);
        assertEquals(Collections.singletonList(server.getPlayer("p1")), server.getOnlinePlayers());
    }

    @Test
    void lagShowsTicksPerSecondAndLagColouredByTicks() {
        // 40 ticks give a measured rate; with every tick on time, the expected reading is 20.0 and
        // 0.0% lag, both in green.
        ticks(40);
        console("lag");
        // Compared as the whole list, so /lag must be the only thing sent to the console in this
        // test.
        assertEquals(Arrays.asList("\u00A76Ticks Per Seconds: \u00A7a20.0.", "\u00A76Lag: \u00A7a0.0%"), console.messages);
    }

    @Test
    void listCountsVisiblePlayersAgainstTheCapAndNamesVisibleStaff() {
        joinOp("p1");
        Player player = join("p2");
        Player hidden = joinOp("ghost2");
        // The vanished op is neither counted nor listed: 2/20 counts p1 and p2, and only p1 is
        // named as staff.
        VanishHandler.setVanished(hidden, true);
        type(player, "/list");
        VanishHandler.setVanished(hidden, false);
        assertTrue(all(player).contains("There are 2/20 players online!\n\nStaff List:\n » p1\n"));
    }

    @Test
    void serverStatusAndServerTimeShowCountTicksAndUptime() {
        join("p1");
        console("serverstatus");
        assertTrue(all(console).contains("Online Players: 1\nTicks Per Seconds: 20\nServer Time: "));
        console("servertime");
        long start = ManagementFactory.getRuntimeMXBean().getStartTime();
        // The expected start time is the JVM's start instant, shown at a fixed UTC+1 offset as
        // day/month hour:minute:second.
        String started = DateTimeFormatter.ofPattern("dd/MM HH:mm:ss").format(Instant.ofEpochMilli(start).atOffset(ZoneOffset.ofHours(1)));
        assertEquals("Started at " + started, last(console));
        assertTrue(all(console).contains("Server up-time "));
    }

    @Test
    void stopLagMessageTellsTheNewMode() {
        console("stoplag");
        assertTrue(StopLagHandler.isStopLagEnabled());
        // The first toggle turns stop-lag on, and the message names the new mode.
        assertEquals("Server is no longer allowing intensive activity.", last(console));
        console("stoplag");
        assertFalse(StopLagHandler.isStopLagEnabled());
        assertEquals("Server is now allowing intensive activity.", last(console));
    }

    @Test
    void teamSpeakShowsTheConfiguredAddress() {
        console("teamspeak");
        assertEquals("TeamSpeak3 IP: ts.example.net", last(console));
    }

    @Test
    void whitelistSubCommandsListWordingAndLoginRefusal() {
        Player player = joinOp("p1");
        console("whitelist add Alice");
        console("whitelist add Bob");
        // The duplicate check ignores case, and the reply echoes the name as typed.
        console("whitelist add alice");
        assertEquals("Player 'alice' is already whitelisted", last(console));
        console("whitelist add Carol");
        console("whitelist list");
        // Three names are joined with a comma and 'and'; two names, below, with 'and' alone.
        assertEquals("  * Alice, Bob and Carol.", last(console));
        console("whitelist remove Bob");
        console("whitelist list");
        assertTrue(all(console).endsWith("There are 2 whitelisted players.\n  * Alice and Carol.\n"));
        console("whitelist on");
        assertEquals("You are not white-listed on this server!", join("Dave").kickMessage);
        assertNull(join("Alice").kickMessage);
        console("whitelist clear");
        console("whitelist list");
        assertEquals("There are no whitelisted players.", last(console));
        console("whitelist all");
        // 'all' whitelists the players online at that moment, which include Alice even after the
        // list was cleared.
        assertTrue(server.isWhitelisted("p1") && server.isWhitelisted("Alice"));
        console("whitelist off");
        assertNull(join("Dave").kickMessage);
        console("whitelist bogus");
        assertEquals("Whitelist sub-command 'bogus' not found.", last(console));
        assertEquals(Arrays.asList("add", "remove", "on", "off", "all", "clear", "list"), server.tabComplete(player, "whitelist "));
        // Player completions list the three players online: p1, Alice and Dave, who rejoined once
        // the whitelist was off.
        assertEquals(Arrays.asList("p1", "Alice", "Dave"), server.tabComplete(player, "whitelist add "));
    }

    @Test
    void staffJoinAndQuitNoticesGoToStaffAndLanguageIsSetToEnglish() {
        Player staff = joinOp("p1");
        Player other = joinOp("p2");
        Player plain = join("p3");
        // p2 is an op, so its join and quit notices reach the op p1, while the plain p3 gets no
        // quit notice.
        server.quit(other);
        assertTrue(all(staff).endsWith("p2 has joined.\np2 has left.\n"));
        assertFalse(all(plain).contains("has left."));
        assertTrue(LanguageHandler.isEnglish(plain));
    }

    @Test
    void fullServerLetsInOpsAndBypassHoldersOnly() {
        Player op = joinOp("p1");
        server.setMaxPlayers(1);
        Player refused = join("p2");
        assertEquals("\u00A7cServer is currently Full! \n \u00A7cBuy rank at \u00A7fstore.example.net", refused.kickMessage);
        // The op who is online is warned of the refused join.
        assertEquals("[\u26A0] p2 is trying to join, but the server is full.", last(op));
        grant("p3", "framework.serverfull.bypass");
        // Over the cap of 1, both the bypass holder and an op are let in, which makes 3 players
        // online.
        assertNull(join("p3").kickMessage);
        assertNull(joinOp("p4").kickMessage);
        assertEquals(3, server.getOnlinePlayers().size());
    }

    @Test
    void tabListShowsTheConfiguredSlotsAndRefreshes() {
        // A cap of 80 so that the online count reads 1/80.
        server.setMaxPlayers(80);
        Player player = join("p1");
        ((CraftPlayer) player).getHandle().ping = 42;
        // TabHandler's timer first runs 20 ticks after it starts, so this refresh is the first to
        // read the ping of 42 set after the join.
        ticks(20);
        List<List<String>> rows = server.tabList(player);
        assertEquals(20, rows.size());
        // Row 2 read left to right: the left, middle, right and farRight columns.
        assertEquals(Arrays.asList("Online: 1/80", "p1 42", "Store:", "Health: 20.0"), rows.get(2));
        assertEquals("store.example.net", rows.get(3).get(2));
        join("p2");
        // A second join changes nothing yet: only the 20-tick timer refreshes slots, and a join
        // builds only the joiner's own list.
        assertEquals(rows, server.tabList(player));
        ticks(20);
        // After the next refresh, only the online count in row 2 has changed.
        rows.get(2).set(0, "Online: 2/80");
        assertEquals(rows, server.tabList(player));
    }

    @Test
    void tabSlotTextIsSplitIntoPrefixAndSuffixWithoutCuttingAColourCode() {
        TabTemplate template = new TabTemplate();
        // After translation, '§a' plus 13 letters fills 15 characters, so the 16th is the '§' of
        // '§b'. The cut moves to 15, and the suffix, '§a' taken from the prefix followed by the
        // rest, is cut at 16 to '§a§bnopqrstuvwxy'.
        template.left("&aabcdefghijklm&bnopqrstuvwxyz0123456789");
        // '§6§l' plus 'Framework Server' is 20 characters with a letter at index 15. The cut
        // therefore stays at 16, and the suffix carries both codes before 'rver'.
        template.middle("&6&lFramework Server");
        Server bare = new Server();
        Bukkit.setServer(bare);
        // A lambda adapter that returns this template. getPlugin() is still the instance loaded by
        // startServer, which this constructor needs to register its listener and schedule its
        // timer.
        new TabHandler(Framework.getPlugin(), player -> template);
        Player player = bare.join("p1");
        // The entry names in the order the handler sent them: slot 0 is row 0 of left, and slot 1
        // is row 0 of middle.
        List<String> names = new ArrayList<>(((CraftPlayer) player).getHandle().playerConnection.tabList.keySet());
        Team cut = player.getScoreboard().getPlayerTeam(Bukkit.getOfflinePlayer(names.get(0)));
        assertEquals("\u00A7aabcdefghijklm", cut.getPrefix());
        assertEquals("\u00A7a\u00A7bnopqrstuvwxy", cut.getSuffix());
        Team bold = player.getScoreboard().getPlayerTeam(Bukkit.getOfflinePlayer(names.get(1)));
        assertEquals("\u00A76\u00A7lFramework Se", bold.getPrefix());
        assertEquals("\u00A76\u00A7lrver", bold.getSuffix());
    }

    @Test
    void vanishedPlayersAreHiddenFromAllButStaffOps() {
        Player staff = joinOp("p1");
        Player player = join("p2");
        grant("p2", "framework.command.whois");
        Player hidden = join("ghost3");
        VanishHandler.setVanished(hidden, true);
        assertEquals("Vanish mode of ghost3 has been enabled.", last(hidden));
        assertTrue(staff.canSee(hidden));
        // Hidden from the plain player but not from the op.
        assertFalse(player.canSee(hidden));
        assertFalse(Utils.getOnlinePlayers().contains(hidden));
        type(player, "/whois ghost3");
        // The whois node does not help: for a sender who cannot see ghost3, the player counts as
        // not online.
        assertEquals("No player named 'ghost3' is online.", last(player));
        VanishHandler.setVanished(hidden, false);
        assertTrue(player.canSee(hidden));
    }
}
