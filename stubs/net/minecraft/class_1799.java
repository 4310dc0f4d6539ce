package net.minecraft;

/** Stand-in for the game: a stack of one item; the stack of air (field_8037) is empty. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_7923.field_41178.method_10223(new class_2960("air")));
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == field_8037.item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.item == right.item;
    }

    /** The pick-up animation time: no stack is picked up in the stand-in world. */
    public int method_7965() {
        return 0;
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
