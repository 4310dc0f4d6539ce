package net.minecraft;

/** Stand-in for the game: a world, on the client side (field_9236 true) or on the server side. */
public class class_1937 {
    public final boolean field_9236;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }
}
