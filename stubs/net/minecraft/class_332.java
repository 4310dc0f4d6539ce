package net.minecraft;

/** Stand-in for the game: a draw context that prints each texture and item it is asked to draw and where. */
public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        System.out.println("texture " + texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
    }

    public void method_51423(class_1657 player, class_1799 stack, int x, int y, int seed) {
        System.out.println("item " + stack + " at " + x + "," + y);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
    }
}
