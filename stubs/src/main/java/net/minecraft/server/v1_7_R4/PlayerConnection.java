package net.minecraft.server.v1_7_R4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the 1.7.10 server's connection to a client: what the client holds of the tab list
 * packets sent to it, entries by name in the order they came, with their ping.
 */
public class PlayerConnection {

    public final Map<String, Integer> tabList = new LinkedHashMap<>();

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutPlayerInfo) {
            PacketPlayOutPlayerInfo info = (PacketPlayOutPlayerInfo) packet;
            if (info.online) tabList.put(info.name, info.ping);
            else tabList.remove(info.name);
        }
    }
}
