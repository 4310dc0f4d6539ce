package net.minecraft;

/** Stand-in for the game: the registries; field_41178 holds the items. */
public final class class_7923 {
    public static final class_7922 field_41178 = new class_7922();
}
