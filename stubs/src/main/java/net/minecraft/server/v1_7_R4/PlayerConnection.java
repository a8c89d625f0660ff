package net.minecraft.server.v1_7_R4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the 1.7.10 server's connection to a client: what the client holds of the tab list
 * packets sent to it, entries by name in the order they came, with their ping. Like the 1.7.10
 * client, it cannot read an entry name longer than 16 characters.
 */
public class PlayerConnection {

    public final Map<String, Integer> tabList = new LinkedHashMap<>();

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutPlayerInfo) {
            PacketPlayOutPlayerInfo info = (PacketPlayOutPlayerInfo) packet;
            if (info.name.length() > 16) throw new IllegalArgumentException("tab list entry name longer than 16 characters: " + info.name);
            if (info.online) tabList.put(info.name, info.ping);
            else tabList.remove(info.name);
        }
    }
}
