/*
 * Registers three key bindings and checks them at the start of every client tick, comparing each
 * key's state with the previous tick so that an action runs once per press rather than on every
 * tick the key is held. The first key cycles the selected palette and shows its title, the second
 * copies a WorldEdit pattern built from the palette to the clipboard, and the third reloads
 * palettes from disk. Each action ends by showing action-bar text and playing the same sound.
 */
package com.evvotec.colorette;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ColoretteToggle {

    private static class_304 coloretteKey;
    public static class_304 worldEditKey;
    private static class_304 reloadKey;
    private static boolean reloadKeyWasPressedThisTick = false;

    /**
     * Despite its name, this holds the key's state from the previous tick, because it is
     * reassigned only at the end of the tick handler.
     */
    private static boolean keyWasPressedThisTick = false; // Track if the key was pressed on the previous tick
    private static boolean worldEditKeyExecuted = false;

    public static void register() {
        coloretteKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.colorette.toggle",
                GLFW.GLFW_KEY_V,
                "key.categories.colorette"
        ));

        worldEditKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.worldedit_key",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "key.categories.colorette"
        ));

        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.colorette.reload", // Unique key for the reload keybind
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F4,
                "key.categories.colorette"
        ));

        // The tick handler reads the three binding fields, so register must assign them before any
        // tick runs.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
                    boolean keyIsPressed = coloretteKey.method_1434();
                    boolean worldEditKeyIsPressed = worldEditKey.method_1434();
                    boolean reloadKeyIsPressed = reloadKey.method_1434();

                    // Only execute the code if the key is pressed and was not pressed on the previous tick
                    if (keyIsPressed && !keyWasPressedThisTick) {
                        handleKeybindPress();
                    }
                    // The flag is set only when a press is handled and cleared on release. A key
                    // held for three ticks therefore reloads on the first tick only, and can
                    // reload again only after it is released.
                    if (reloadKeyIsPressed && !reloadKeyWasPressedThisTick) {
                        reloadKeyPressed();
                        reloadKeyWasPressedThisTick = true; // Mark the key as pressed
                    } else if (!reloadKeyIsPressed) {
                        reloadKeyWasPressedThisTick = false; // Reset the flag when the key is released
                    }

                    if (worldEditKeyIsPressed && !worldEditKeyExecuted) {
                        worldEditKeyPressed();
                        worldEditKeyExecuted = true;
                    } else if (!worldEditKeyIsPressed) {
                        worldEditKeyExecuted = false;
                    }

                    // Update the state to indicate whether the key was pressed on the current tick
                    keyWasPressedThisTick = keyIsPressed;

            });
    }
    /**
     * Each loadPalettes call clears the map and reselects the first loaded palette, so a reload
     * discards the palette chosen with the toggle key.
     */
    private static void reloadKeyPressed() {

        class_310 mc = class_310.method_1551();
        // The assert is checked only when assertions are enabled; otherwise a null player fails
        // later at the sound call.
        assert mc.field_1724 != null;
        ColoretteManager.loadPalettes();

        class_329 inGameHud = mc.field_1705;
        class_2561 actionBarText = class_2561.method_43470("§6« ").method_10852(class_2561.method_43471("reloaded")).method_10852(class_2561.method_43470(" §6»"));
        inGameHud.method_1758(actionBarText, true);
        mc.field_1724.method_17356(class_3417.field_14791, class_3419.field_15250, 1.0f, 1.0F);
        ColoretteManager.loadPalettes();
    }
    private static void handleKeybindPress() {

        class_310 mc = class_310.method_1551();
        assert mc.field_1724 != null;
        // Presses are ignored unless method_7337 is true for the player. worldEditKeyPressed
        // applies the same check.
        if (mc.field_1724.method_7337()) {
            // The toggle moves to the next palette in the map's iteration order and wraps around
            // at the end. With no palettes loaded, the selection does not change.
            ColoretteManager.togglePalette();

            class_329 inGameHud = mc.field_1705;
            // With no palette or no title, getPaletteTitle returns an empty string, so only the
            // brackets are shown.
            class_2561 actionBarText = class_2561.method_30163("§6« §f" + ColoretteManager.getPaletteTitle() + "§6 »");
            inGameHud.method_1758(actionBarText, true);
            mc.field_1724.method_17356(class_3417.field_14791, class_3419.field_15250, 1.0f, 1.0F);
        }
    }

    private static void worldEditKeyPressed() {
        class_310 mc = class_310.method_1551();
        assert mc.field_1724 != null;
        if (mc.field_1724.method_7337()) {
            // With three entries, each gets 100/3 = 33, giving
            // "33%minecraft:a,33%minecraft:b,33%minecraft:c". An empty palette yields an empty
            // string, which is still copied.
            String worldEditCommand = ColoretteManager.generateWorldEditCommand();
            setClipboard(worldEditCommand);

            class_329 inGameHud = mc.field_1705;
            class_2561 actionBarText = class_2561.method_43470("§6« ").method_10852(class_2561.method_43471("worldedit_copied")).method_10852(class_2561.method_43470(" §6»"));
            inGameHud.method_1758(actionBarText, true);
            mc.field_1724.method_17356(class_3417.field_14791, class_3419.field_15250, 1.0f, 1.0F);
        }
    }

    private static void setClipboard(String text) {
        class_310 mc = class_310.method_1551();
        mc.field_1774.method_1455(text);
    }
}
