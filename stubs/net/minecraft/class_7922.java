package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the game: the item registry; every id names one item, made when first asked for. */
public class class_7922 {
    private final Map<class_2960, class_1792> items = new ConcurrentHashMap<>();

    public class_1792 method_10223(class_2960 id) {
        return items.computeIfAbsent(id, class_1792::new);
    }

    public class_2960 method_10221(class_1792 item) {
        return item.id;
    }
}
