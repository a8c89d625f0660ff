package net.minecraft.server.v1_7_R4;

/** Stand-in for the 1.7.10 server's player entity: its measured ping and its client's connection. */
public class EntityPlayer {

    public int ping;
    public PlayerConnection playerConnection = new PlayerConnection();
}
