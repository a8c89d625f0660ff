/*
 * Checks private messages, replies, social spy and reports through typed commands. The spy list
 * and the cooldowns are static and outlive a test. Tests that set them therefore use names no
 * other test uses and, where they can, switch them back.
 */
package me.mirator.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import me.mirator.framework.handler.MessagesHandler;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MessageTest extends PluginTestBase {

    @Test
    void messageReachesTheTargetWithASoundAndSocialSpyCopies() {
        Player sender = join("p1");
        Player target = join("p2");
        Player spy = join("spy1");
        MessagesHandler.setSocialSpy(spy, true);
        type(sender, "/message p2 hi there");
        // Switched off again before the asserts so that the static list does not reach later
        // tests.
        MessagesHandler.setSocialSpy(spy, false);
        assertEquals("(To p2) hi there ", last(sender));
        // all() puts a newline after each message, so this matches one whole message ending in 'hi
        // there '.
        assertTrue(all(target).contains("(From p1) hi there \n"));
        // Exactly one sound, since isSoundDisabled answers false for every player.
        assertEquals(Collections.singletonList(Sound.LEVEL_UP), target.sounds);
        assertTrue(all(spy).contains("(SocialSpy) p1 -> p2: hi there "));
        // One message records the partner in both directions.
        assertEquals("p2", Framework.getPlugin().getLastMessage().get("p1"));
        assertEquals("p1", Framework.getPlugin().getLastMessage().get("p2"));
    }

    @Test
    void messageToYourselfIsRefused() {
        Player player = join("p1");
        type(player, "/message p1 hello");
        assertEquals("You cannot send message to yourself.", last(player));
    }

    @Test
    void replyGoesToTheLastPartnerWhileOnline() {
        Player first = join("p1");
        Player second = join("p2");
        type(first, "/message p2 hi");
        type(second, "/reply back again");
        assertEquals("(From p2) back again ", last(first));
        server.quit(first);
        // The map still names p1 after the quit, so the reply looks p1 up and gets the not-found
        // line.
        type(second, "/reply anyone");
        assertEquals("No player named 'p1' is online.", last(second));
    }

    @Test
    void socialSpyTogglesForTheSenderOrTheNamedPlayer() {
        Player target = join("spy2");
        console("socialspy spy2");
        assertEquals("SocialSpy mode of spy2 has been enabled.", last(target));
        console("socialspy spy2");
        assertEquals("SocialSpy mode of spy2 has been disabled.", last(target));
        // With no name given, the sender toggles itself, and a console sender works too.
        console("socialspy");
        assertEquals("SocialSpy mode of console has been enabled.", last(console));
        console("socialspy");
        assertFalse(MessagesHandler.isSocialSpyEnabled(console));
    }

    @Test
    void reportAlertsStaffThenWaitsAMinuteAndRefusesSelfReports() {
        Player staff = joinOp("p1");
        Player plain = join("p2");
        Player reporter = join("reporter1");
        grant("reporter1", "framework.command.report");
        type(reporter, "/report reporter1 me");
        assertEquals("You cannot report to yourself.", last(reporter));
        type(reporter, "/report p2 x ray");
        assertEquals("Your report has been sent to staff online.", last(reporter));
        assertTrue(all(staff).contains("Report Alert (By: reporter1)\n\nReported: p2\n\nReason:\n  * x ray\n"));
        assertFalse(all(plain).contains("Report Alert"));
        // Refused even though the target differs: the accepted report started a one-minute wait.
        // The self-report did not start one, or the report on p2 would have been refused as well.
        type(reporter, "/report p1 again");
        assertEquals("Please, wait 1 minute to use again.", last(reporter));
    }
}
