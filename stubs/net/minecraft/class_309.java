package net.minecraft;

/** Stand-in for the game: the keyboard; the clipboard it sets is printed. */
public class class_309 {
    public void method_1455(String text) {
        System.out.println("clipboard: " + text);
    }
}
