package net.minecraft.server.v1_7_R4;

/** Stand-in for the 1.7.10 server's tab list packet: adds (online) or removes the entry of that name. */
public class PacketPlayOutPlayerInfo extends Packet {

    final String name;
    final boolean online;
    final int ping;

    public PacketPlayOutPlayerInfo(String name, boolean online, int ping) {
        this.name = name;
        this.online = online;
        this.ping = ping;
    }
}
