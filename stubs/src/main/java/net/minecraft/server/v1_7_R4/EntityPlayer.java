package net.minecraft.server.v1_7_R4;

/** Stand-in for the 1.7.10 server's player entity: its measured ping in milliseconds. */
public class EntityPlayer {

    public int ping;
}
