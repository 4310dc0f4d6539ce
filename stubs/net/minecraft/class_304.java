package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the game: a key binding, pressed while its key is down; only bound keys can be pressed. */
public class class_304 {
    private static final Map<Integer, class_304> BOUND = new ConcurrentHashMap<>();
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    public static class_304 bind(class_304 binding) {
        BOUND.put(binding.code, binding);
        return binding;
    }

    /** The key with this code goes down or up; false when no binding has it. */
    public static boolean method_1416(int code, boolean pressed) {
        class_304 binding = BOUND.get(code);
        if (binding != null) {
            binding.pressed = pressed;
        }
        return binding != null;
    }
}
