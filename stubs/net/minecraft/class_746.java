package net.minecraft;

/** Stand-in for the game: the client's own player. */
public class class_746 extends class_1657 {
}
