package net.minecraft;

/** Stand-in for the game: input; class_307 is the type of a key code, field_1668 a keyboard key. */
public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
