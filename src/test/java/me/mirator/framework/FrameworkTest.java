/*
 * Checks that loading the plugin from plugin.yml leaves an executor on all 24 commands, and that
 * one of them answers the console.
 */
package me.mirator.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class FrameworkTest extends PluginTestBase {

    @Test
    void serverEnablesThePluginWithAnExecutorForEveryCommand() {
        for (String name : ("clearchat createworld donate feed item kickall kill lag list message mutechat near reply report say"
                + " serverstatus servertime slowchat socialspy stoplag teamspeak teleportall whitelist whois").split(" ")) {
            // The command name is the failure message, so a missing executor is named.
            assertNotNull(Framework.getPlugin().getCommand(name).getExecutor(), name);
        }
        server.dispatchCommand(console, "donate");
        assertEquals("You can donate at store.example.net", last(console));
    }
}
