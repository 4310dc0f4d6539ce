package net.minecraft;

/** Stand-in for the game: a sound category. */
public enum class_3419 {
    field_15250
}
