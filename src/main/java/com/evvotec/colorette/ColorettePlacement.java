package com.evvotec.colorette;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;

/**
 * Watches block use while a palette entry is held, then swaps the held stack after a short delay.
 */
public class ColorettePlacement {

    /**
     * Counts placements since the last gradient step. One counter is shared by every player and
     * world.
     */
    static int untilSpacing = 0;
    public static void register() {
        // Register the UseBlockCallback
        UseBlockCallback.EVENT.register((player, world, hand, blockHitResult) -> {
            // Get the item the player is holding in the main hand
            class_1799 stack = player.method_5998(class_1268.field_5808);

            // Nothing happens for the off hand, while the server flag is set, or when the held item
            // matches no entry of the selected palette.
            if (hand == class_1268.field_5808 && itemIsFromPalette(stack) && !ColoretteManager.isOnServer()) {
                if (ColoretteManager.getGradient() && player.method_7337()) {
                    // The step fires once spacing - 1 - untilSpacing reaches zero. With spacing 3
                    // the counter goes 0, 1, 2, and the third use steps and resets it.
                    if (ColoretteManager.getSpacing() - 1 - untilSpacing <= 0) {
                        Timer timer = new Timer();
                        // The delay is 6 milliseconds. The swap is handed from the Timer's own
                        // thread to the server's thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (!world.field_9236) {
                                    class_1799 newBlockInHand = ColoretteManager.getBlockAboveInPalette(player);
                                    if (!newBlockInHand.method_7960()) {
                                        world.method_8503().execute(() -> player.method_6122(hand, newBlockInHand));
                                    }
                                }
                                // The reset runs whether or not the swap happened.
                                untilSpacing = 0;
                                timer.cancel();
                            }
                        }, 6);
                    } else {
                        if (!world.field_9236) {
                            untilSpacing++;
                        }
                    }
                } else if (!ColoretteManager.getGradient() && player.method_7337()) {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!world.field_9236) {
                                class_1799 newRandomBlock = ColorettePlacement.getRandomBlockFromPalette();
                                if (!newRandomBlock.method_7960()) {
                                    world.method_8503().execute(() -> player.method_6122(hand, newRandomBlock));
                                }
                            }
                            timer.cancel();
                        }
                    }, 6);
                }
            }
            return class_1269.field_5811; // Allow other mods/handlers to process the action
        });
    }

    private static boolean itemIsFromPalette(class_1799 stack) {
        List<class_1799> paletteEntries = ColoretteManager.getEntries();
        // Check if the item in the player's hand is one of the palette entries
        return paletteEntries.stream()
                .anyMatch(entryStack -> entryStack.method_7909() == stack.method_7909());
    }
    static class_1799 getRandomBlockFromPalette() {
        // Get the list of entries in the palette
        List<class_1799> paletteEntries = ColoretteManager.getEntries();

        // Check if the list is empty or not
        if (!paletteEntries.isEmpty()) {
            // Generate a random index within the range of the list
            int randomIndex = new Random().nextInt(paletteEntries.size());

            // Get the ItemStack at the random index
            return paletteEntries.get(randomIndex);
        }

        // If the list is empty, return an empty ItemStack
        return class_1799.field_8037;
    }
}
