package net.minecraft;

/** Stand-in for the game: the renderer's matrix stack; the stand-in renderer draws nothing, so it keeps nothing. */
public class class_4587 {
    public void method_22903() {
    }

    public void method_46416(float x, float y, float z) {
    }

    public void method_22905(float x, float y, float z) {
    }

    public void method_22909() {
    }
}
