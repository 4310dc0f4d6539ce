package net.minecraft;

/** Stand-in for the game: the text renderer; the stand-in draws no text. */
public class class_327 {
}
