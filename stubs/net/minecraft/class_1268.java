package net.minecraft;

/** Stand-in for the game: a hand, main (field_5808) or off (field_5810). */
public enum class_1268 {
    field_5808, field_5810
}
