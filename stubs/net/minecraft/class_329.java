package net.minecraft;

/** Stand-in for the game: the HUD on a 400x240 screen; ColoretteMixin resolves these names as written. */
public class class_329 {
    private static final class_2960 WIDGETS_TEXTURE = new class_2960("textures/gui/widgets.png");
    private final class_310 field_2035;
    private int field_2029 = 240;
    private int field_2011 = 400;

    public class_329(class_310 client) {
        this.field_2035 = client;
    }

    /** Shows a message on the action bar, its formatting codes left out. */
    public void method_1758(class_2561 message, boolean tinted) {
        System.out.println("action bar: " + message.getString().replaceAll("§.", ""));
    }

    private class_1657 method_1737() {
        return field_2035.method_1560();
    }

    /** Draws the hotbar's background. */
    public void renderHotbar(float tickDelta, class_332 context) {
        context.method_25302(WIDGETS_TEXTURE, field_2011 / 2 - 91, field_2029 - 22, 0, 0, 182, 22);
    }

    /** Draws one hotbar item, then its overlay; no stack is picked up in the stand-in world, so none is squashed. */
    private void method_1762(class_332 context, int x, int y, float tickDelta, class_1657 player, class_1799 stack, int seed) {
        if (!stack.method_7960()) {
            context.method_51423(player, stack, x, y, seed);
            context.method_51431(field_2035.field_1772, stack, x, y);
        }
    }
}
