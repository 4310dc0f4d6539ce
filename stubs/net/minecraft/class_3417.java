package net.minecraft;

/** Stand-in for the game: the sound events the mod plays. */
public final class class_3417 {
    public static final class_3414 field_14791 = new class_3414("class_3417.field_14791");
}
