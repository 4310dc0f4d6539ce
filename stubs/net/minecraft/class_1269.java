package net.minecraft;

/** Stand-in for the game: an action result; field_5811 passes the action on. */
public enum class_1269 {
    field_5811
}
