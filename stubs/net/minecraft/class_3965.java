package net.minecraft;

/** Stand-in for the game: the block a use is aimed at; the stand-in world has no blocks. */
public class class_3965 {
}
