package net.minecraft;

/** Stand-in for the game: an item, one per id in the item registry. */
public class class_1792 {
    final class_2960 id;

    class_1792(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
