package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game: a world, on the client side (field_9236 true) or on the server side, with its server. */
public class class_1937 {
    public final boolean field_9236;
    private final MinecraftServer server;

    public class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
