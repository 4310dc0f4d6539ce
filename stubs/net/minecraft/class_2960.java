package net.minecraft;

/** Stand-in for the game: an identifier, namespace:path; with no namespace it is minecraft. Other characters than a-z, 0-9, _ . - (and / in the path) are refused. */
public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/_.-]*")) {
            throw new IllegalArgumentException("not a valid identifier: " + namespace + ":" + path);
        }
    }

    public class_2960(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
