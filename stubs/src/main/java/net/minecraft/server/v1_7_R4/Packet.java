package net.minecraft.server.v1_7_R4;

/** Stand-in for a packet of the 1.7.10 server's protocol. */
public abstract class Packet {
}
