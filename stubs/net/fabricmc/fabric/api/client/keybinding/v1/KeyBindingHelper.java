package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stand-in for Fabric API: makes a key binding known to the game, so that its key can be pressed. */
public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        return class_304.bind(binding);
    }
}
