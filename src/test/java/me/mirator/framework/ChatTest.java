/*
 * Drives chat through a loaded plugin: players and the console type lines, and each test reads
 * back the colour-stripped messages they got. Mute and delay are static ChatHandler fields that
 * the base class resets before every test. Staff-chat flags are static too and are not reset, so
 * those tests use player names that appear nowhere else.
 */
package me.mirator.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import me.mirator.framework.handler.ChatHandler;
import me.mirator.framework.handler.StaffChatHandler;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends PluginTestBase {

    @Test
    void clearChatSendsBlankLinesToNonOpsAndSaysWhoAndWhy() {
        Player staff = joinOp("p1");
        Player player = join("p2");
        // Drops the join messages so that the first 120 entries counted are the ones /clearchat
        // sends.
        player.messages.clear();
        type(staff, "/clearchat spam flood");
        assertEquals(Collections.nCopies(120, ""), player.messages.subList(0, 120));
        // The op who ran the command gets no blank lines.
        assertFalse(staff.messages.contains(""));
        // Each reason word is followed by a space, which is why 'flood' and the full stop are
        // apart.
        assertEquals("p1 has cleared the global chat for spam flood .", last(player));
        assertEquals("p1 has cleared the global chat for spam flood .", last(console));
    }

    @Test
    void chatLineIsNameColonTextWithColoursAndPercentKept() {
        Player player = join("p1");
        type(player, "50% &aoff &zbad &");
        // Only '&' before a valid code becomes a colour.
        assertEquals("p1\u00A77: \u00A7f50% \u00A7aoff &zbad &", console.messages.get(console.messages.size() - 1));
    }

    @Test
    void mutedChatIsRefusedUnlessTheBypassNodeIsHeld() {
        Player player = join("p1");
        join("p2");
        grant("p2", "framework.chat.bypass");
        console("mutechat");
        assertEquals("Server chat has been muted by console.", last(player));
        type(player, "hello");
        assertTrue(all(player).contains("Server chat is currently muted by staff member."));
        // all() strips colours, so this check finds the line whatever colour it would have had.
        assertFalse(all(console).contains("p1: hello"));
        type(server.getPlayer("p2"), "still here");
        assertEquals("p2: still here", last(console));
        console("mutechat");
        assertFalse(ChatHandler.isMuted());
        type(player, "back");
        assertEquals("p1: back", last(console));
    }

    @Test
    void slowChatRefusesASecondLineWithTheTimeLeftUntilSetBackToDefault() throws InterruptedException {
        Player player = join("slow1");
        console("slowchat 10");
        assertEquals("Chat delay is now of 10 by console.", last(player));
        type(player, "one");
        type(player, "two");
        assertEquals("slow1: one", last(console));
        // The second line comes within the delay and is refused, so the first stays the console's
        // last line.
        assertEquals("You must wait 10 seconds to send messages again.", last(player));
        // 0 equals DEFAULT_CHAT_DELAY, so the reply uses the reset wording rather than reporting a
        // delay of 0.
        console("slowchat 0");
        assertEquals("Chat delay has been set to default!", last(player));
        type(player, "three");
        assertEquals("slow1: three", last(console));
        // A refused line does not start the wait again.
        console("slowchat 1");
        // Timeline with a 1 s delay: 'four' at 0 s starts the wait, 'five' at about 0.6 s is
        // refused, and 'six' at about 1.2 s passes only because the refused line did not restart
        // the wait, which would have run it to about 1.6 s.
        type(player, "four");
        Thread.sleep(600);
        type(player, "five");
        Thread.sleep(600);
        type(player, "six");
        assertEquals("slow1: six", last(console));
    }

    @Test
    void sayBroadcastsTheSenderAndText() {
        Player player = join("p1");
        console("say hello &aworld");
        // Expected with the blue code in front, '&a' left untranslated and a space after the last
        // word.
        assertEquals("\u00A79[console] hello &aworld ", player.messages.get(player.messages.size() - 1));
    }

    @Test
    void staffChatReachesStaffAndOpsOnlyAndStaysOutOfPublicChat() {
        Player staff = joinOp("p1");
        Player player = join("p2");
        Player member = join("staffer1");
        grant("staffer1", "utilities.player.staff");
        StaffChatHandler.setStaffChat(member, true);
        type(member, "secret");
        // Turned off straight after the line so that the static flag does not carry into later
        // tests.
        StaffChatHandler.setStaffChat(member, false);
        assertTrue(all(staff).contains("(SC) staffer1: secret"));
        assertTrue(all(member).contains("(SC) staffer1: secret"));
        assertFalse(all(player).contains("secret"));
        // The line must not reach the console or a player who lacks the staff node.
        assertFalse(all(console).contains("secret"));
    }

    @Test
    void setStaffChatTellsThePlayer() {
        Player player = join("staffer2");
        StaffChatHandler.setStaffChat(player, true);
        assertEquals("StaffChat mode of staffer2 has been enabled.", last(player));
        assertTrue(StaffChatHandler.isStaffChat(player));
        StaffChatHandler.setStaffChat(player, false);
        assertEquals("StaffChat mode of staffer2 has been disabled.", last(player));
        assertFalse(StaffChatHandler.isStaffChat(player));
    }
}
