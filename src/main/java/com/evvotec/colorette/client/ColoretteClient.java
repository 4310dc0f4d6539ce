/*
 * Client entry point that runs four setup steps in order (toggle, palettes directory, placement
 * events, palette loading), then keeps ColoretteManager's server flag in step with the connection.
 * The flag is set when a non-singleplayer join happens and cleared on every disconnect.
 */
package com.evvotec.colorette.client;

import com.evvotec.colorette.ColoretteDirectoryManager;
import com.evvotec.colorette.ColoretteManager;
import com.evvotec.colorette.ColorettePlacement;
import com.evvotec.colorette.ColoretteToggle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_746;

public class ColoretteClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register Main Toggle
        ColoretteToggle.register();

        // Create Palettes Directory
        ColoretteDirectoryManager.createPalettesDirectory();

        // Register block placement events
        ColorettePlacement.register();

        // Load all palettes from directory
        ColoretteManager.loadPalettes();

        // Set isOnServer to true when joining a non-singleplayer world
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // If field_1724 is null at join time, nothing is done and the flag keeps its earlier
            // value.
            class_746 player = client.field_1724;
            if (player != null) {
                onPlayerJoin(player, client.method_1496());
            }
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            ColoretteManager.setOnServer(false);
        });
    }

    private void onPlayerJoin(class_746 player, boolean isSingleplayer) {
        // Singleplayer joins leave the flag untouched, so it goes back to false only through the
        // disconnect handler.
        if(!isSingleplayer) {
            ColoretteManager.setOnServer(true);
        }
    }
}
