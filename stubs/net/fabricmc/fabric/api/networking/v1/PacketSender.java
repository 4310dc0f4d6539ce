package net.fabricmc.fabric.api.networking.v1;

/** Stand-in for Fabric API: sends packets to the other side; the stand-in game has no network. */
public interface PacketSender {
}
