package net.minecraft;

/** Stand-in for the game: the client's network handler; the stand-in game has no network. */
public class class_634 {
}
