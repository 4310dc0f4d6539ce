package com.evvotec.colorette;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;

/**
 * Static store of loaded palettes keyed by "colorette:<lowercased file name>", plus the selected
 * palette and the server flag.
 */
public class ColoretteManager {
    private static final Map<class_2960, JsonObject> palettes = new HashMap<>();
    private static class_2960 currentPalette = null;
    private static boolean isOnServer = false;


    public static void loadPalettes() {
        // Clearing first means a reload drops palettes whose files were removed.
        palettes.clear();
        currentPalette = null;
        File palettesDir = new File(class_310.method_1551().field_1697, "palettes");
        if (!palettesDir.exists()) {
            palettesDir.mkdirs();
        }

        // Subfolders are searched too. Two files with the same name in different folders map to
        // one id, and the one read last wins.
        Collection<File> paletteFiles = FileUtils.listFiles(palettesDir, FileFilterUtils.suffixFileFilter(".json"), FileFilterUtils.trueFileFilter());

        for (File file : paletteFiles) {
            try {
                String json = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
                JsonObject paletteJson = JsonParser.parseString(json).getAsJsonObject();
                // Every ".json" in the name is removed, not just the suffix; "a.json.json" becomes
                // "a". "FancyGrass.json" becomes the id colorette:fancygrass.
                String paletteName = file.getName().replace(".json", "");
                palettes.put(new class_2960("colorette", paletteName.toLowerCase()), paletteJson);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }

        if (!palettes.isEmpty()) {
            // Every load resets the selection to the map's first key. HashMap order is
            // unspecified, so the starting palette does not follow file-name order.
            currentPalette = palettes.keySet().iterator().next();
        }
    }

    public static String getPaletteTitle() {
        if (currentPalette != null) {
            JsonObject paletteJson = palettes.get(currentPalette);
            if (paletteJson != null) {
                JsonElement titleElement = paletteJson.get("title");
                if (titleElement != null) {
                    String title = titleElement.getAsString();
                    System.out.println("Palette Title: " + title); // Print for debugging
                    return title;
                }
            }
        }
        // An empty string is returned both when nothing is selected and when the title is missing.
        return ""; // Return an empty string if the palette or title doesn't exist
    }

    public static boolean getGradient() {
        if (currentPalette != null) {
            JsonObject paletteJson = palettes.get(currentPalette);
            if (paletteJson != null) {
                JsonElement isGradientElement = paletteJson.get("isGradient");
                // A string value also passes this check, and getAsBoolean parses it, so "true"
                // counts as true and any other text as false.
                if (isGradientElement != null && isGradientElement.isJsonPrimitive()) {
                    return isGradientElement.getAsBoolean();
                }
            }
        }
        return false; // Default value if not found or not a boolean
    }

    public static int getSpacing() {
        if (currentPalette != null) {
            JsonObject paletteJson = palettes.get(currentPalette);
            if (paletteJson != null) {
                JsonElement spacingElement = paletteJson.get("spacing");
                // Zero and negative values fall back to 1, which means a gradient step on every
                // placement.
                if (spacingElement != null && spacingElement.isJsonPrimitive() && spacingElement.getAsInt() >= 1) {
                    return spacingElement.getAsInt();
                }
            }
        }
        return 1; // Default value if not found, not an integer, or not 1 or greater
    }

    public static class_1799 getMainBlock() {
        // Without a "main" string the empty stack is returned, as when no palette is selected.
        if (currentPalette != null && palettes.get(currentPalette).has("main")) {
            String mainBlockId = palettes.get(currentPalette).get("main").getAsString();
            class_1792 item = class_7923.field_41178.method_10223(new class_2960(mainBlockId));
            return new class_1799(item);
        }
        return class_1799.field_8037; // Return an empty ItemStack if no palette is selected
    }

    public static List<class_1799> getEntries() {
        if (currentPalette != null && palettes.get(currentPalette).has("entries")) {
            // The order of entries defines the gradient, with index 0 at the top.
            JsonArray entriesArray = palettes.get(currentPalette).get("entries").getAsJsonArray();
            List<class_1799> entryStacks = new ArrayList<>();
            for (JsonElement entryElement : entriesArray) {
                String entryId = entryElement.getAsString();
                class_1792 entryItem = class_7923.field_41178.method_10223(new class_2960(entryId));
                entryStacks.add(new class_1799(entryItem));
            }
            return entryStacks;
        }
        return Collections.emptyList(); // Return an empty list if no palette is selected or it has no entries
    }

    public static class_1799 getBlockAboveInPalette(class_1657 player) {
        class_1799 heldItem = player.method_6047();
        if (!heldItem.method_7960()) {
            List<class_1799> entries = getEntries();
            // Example: with entries [stone, cobblestone, andesite], holding andesite returns
            // cobblestone and holding stone returns the empty stack. If an entry repeats, the
            // first match after index 0 decides.
            for (int i = 1; i < entries.size(); i++) { // Start from the second element since the first can't have a block above
                class_1799 entry = entries.get(i);
                if (class_1799.method_7984(entry, heldItem)) {
                    return entries.get(i - 1); // Return the previous entry
                }
            }
        }
        return class_1799.field_8037; // Return an empty ItemStack if the held item is not in the palette or there's no block above it
    }

    public static void togglePalette() {
        if (!palettes.isEmpty()) {
            // The cycle follows the map's iteration order, which a reload can change.
            class_2960[] paletteIds = palettes.keySet().toArray(new class_2960[0]);
            int currentIndex = -1;

            // Find the index of the current palette
            for (int i = 0; i < paletteIds.length; i++) {
                if (paletteIds[i].equals(currentPalette)) {
                    currentIndex = i;
                    break;
                }
            }

            // Nothing changes when currentPalette is null or is no longer a key.
            if (currentIndex != -1) {
                // Calculate the next index, wrapping around if necessary
                int nextIndex = (currentIndex + 1) % paletteIds.length;

                // Update the currentPalette
                currentPalette = paletteIds[nextIndex];
            }
        }
    }
    /**
     * Integer division rounds down: 3 entries give 33 each (99 in total), and 7 entries give 14
     * each (98 in total).
     */
    public static int calculatePercentagePerEntry() {
        List<class_1799> paletteEntries = getEntries(); // Get all entries in the palette
        int totalEntries = paletteEntries.size();

        if (totalEntries > 0) {
            // Calculate the percentage per entry (round down using integer division)
            return 100 / totalEntries;
        } else {
            return 0; // If there are no entries, return 0 to avoid division by zero
        }
    }
    /**
     * Example: palette 5 has 3 entries and yields
     * "33%minecraft:bricks,33%minecraft:granite,33%minecraft:polished_granite".
     */
    public static String generateWorldEditCommand() {
        int percentagePerEntry = calculatePercentagePerEntry();
        List<class_1799> paletteEntries = getEntries();

        StringBuilder commandBuilder = new StringBuilder();

        for (class_1799 entry : paletteEntries) {
            // Ensure that the item ID is correctly extracted
            String blockId = class_7923.field_41178.method_10221(entry.method_7909()).toString();
            commandBuilder.append(percentagePerEntry).append("%").append(blockId).append(",");
        }

        // Remove the trailing comma
        String command = commandBuilder.toString();
        // With no entries the string is empty, and cutting the last character would throw.
        if (command.isEmpty()) {
            return command;
        }
        return command.substring(0, command.length() - 1);
    }
    public static boolean isOnServer() {
        return isOnServer;
    }

    public static void setOnServer(boolean onServer) {
        isOnServer = onServer;
    }
}
