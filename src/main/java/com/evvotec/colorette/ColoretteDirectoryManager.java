package com.evvotec.colorette;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Creates the "palettes" folder in the game directory and fills it with five default JSON palettes
 * when the folder is new or empty.
 */
public class ColoretteDirectoryManager {

    public static void createPalettesDirectory() {
        // Get the Minecraft root directory (the "minecraft" folder)
        Path minecraftDirectory = FabricLoader.getInstance().getGameDir();

        // Specify the path for the "palettes" subfolder within the "minecraft" folder
        File palettesDirectory = new File(minecraftDirectory.toFile(), "palettes");

        // Defaults are written only when the folder is new or has no entries at all. A folder
        // holding any file, even a non-palette one, is left alone, and so is a plain file named
        // "palettes". The isDirectory check runs first, so list() is only called on a directory.
        if (!palettesDirectory.exists()) {
            // Create the "palettes" directory if it doesn't exist
            if (palettesDirectory.mkdir()) {
                System.out.println("Palettes directory created successfully.");

                // Generate default palette files
                generateDefaultPaletteFiles(palettesDirectory);
            } else {
                System.out.println("Failed to create palettes directory.");
            }
        } else if (palettesDirectory.isDirectory() && palettesDirectory.list().length == 0) {
            // If the directory exists but is empty
            System.out.println("Palettes directory is empty.");

            // Generate default palette files
            generateDefaultPaletteFiles(palettesDirectory);
        } else {
            System.out.println("Palettes directory already exists or contains files.");
        }
    }

    // Method to generate default palette files
    private static void generateDefaultPaletteFiles(File palettesDirectory) {
        // Pretty printing writes indented, multi-line JSON that is easy to edit by hand.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // Indices 1 to 5 match the five-entry name, title, block and entry tables, which all
        // subtract one. Raising this bound without extending them yields "UnknownPalette.json" and
        // the fallback values.
        for (int i = 1; i <= 5; i++) {
            String paletteFileName = getPaletteFileName(i);
            File paletteFile = new File(palettesDirectory, paletteFileName);

            // An existing file is never overwritten, so edits made to a default palette survive a
            // later run.
            if (!paletteFile.exists()) {
                // Create the palette file if it doesn't exist
                try (FileWriter writer = new FileWriter(paletteFile)) {
                    // Generate the default palette structure using JsonObject
                    JsonObject paletteJson = createDefaultPaletteData(i);
                    writer.write(gson.toJson(paletteJson));

                    System.out.println("Created palette file: " + paletteFileName);
                } catch (IOException e) {
                    // A failed write is only printed, and the remaining palettes are still
                    // attempted.
                    e.printStackTrace();
                }
            } else {
                System.out.println("Palette file already exists: " + paletteFileName);
            }
        }
    }

    // Helper method to get the correct palette file name based on palette index
    private static String getPaletteFileName(int paletteIndex) {
        String[] names = {"StonyPalette", "FiftyShadesOfGray", "FancyGrass", "CozyPath", "ChimneyBricks"};
        if (paletteIndex >= 1 && paletteIndex <= names.length) {
            // Example: index 3 gives "FancyGrass.json".
            return names[paletteIndex - 1] + ".json";
        } else {
            return "UnknownPalette.json";
        }
    }

    // Helper method to create default palette structure using JsonObject
    private static JsonObject createDefaultPaletteData(int paletteIndex) {
        JsonObject paletteJson = new JsonObject();

        // Set default values based on palette index
        paletteJson.addProperty("title", getDefaultTitle(paletteIndex));
        // The main block is stored under "main" and also as the first entry, so entries always
        // start with it. Palette 1 therefore has five entries: stone, cobblestone, andesite,
        // gravel and dead_tube_coral_block.
        paletteJson.addProperty("main", getDefaultMainBlock(paletteIndex));

        JsonArray entriesArray = new JsonArray();

        // Add the default main block to the entries
        entriesArray.add(getDefaultMainBlock(paletteIndex));

        JsonArray defaultEntries = getDefaultEntries(paletteIndex);
        entriesArray.addAll(defaultEntries);

        paletteJson.add("entries", entriesArray);

        return paletteJson;
    }

    // Helper method to get the default title based on palette index
    private static String getDefaultTitle(int paletteIndex) {
        String[] titles = {"Stony Palette", "Fifty shades of Gray", "Fancy Grass", "Cozy Path", "Chimney Bricks"};
        return paletteIndex >= 1 && paletteIndex <= titles.length ? titles[paletteIndex - 1] : "Unknown Title";
    }

    // Helper method to get the default main block based on palette index
    private static String getDefaultMainBlock(int paletteIndex) {
        String[] mainBlocks = {"minecraft:stone", "minecraft:gray_wool", "minecraft:grass_block", "minecraft:coarse_dirt", "minecraft:bricks"};
        return paletteIndex >= 1 && paletteIndex <= mainBlocks.length ? mainBlocks[paletteIndex - 1] : "minecraft:stone";
    }

    // Helper method to get the default entries based on palette index
    private static JsonArray getDefaultEntries(int paletteIndex) {
        JsonArray[] defaultEntriesArrays = {
                getDefaultEntriesPalette1(), getDefaultEntriesPalette2(), getDefaultEntriesPalette3(),
                getDefaultEntriesPalette4(), getDefaultEntriesPalette5()
        };
        // All five arrays are built on every call. An index outside 1 to 5 gets an empty array,
        // leaving only the main block in entries.
        return paletteIndex >= 1 && paletteIndex <= defaultEntriesArrays.length ? defaultEntriesArrays[paletteIndex - 1] : new JsonArray();
    }

    // Helper method to create default entries for palette 1
    private static JsonArray getDefaultEntriesPalette1() {
        JsonArray entriesArray = new JsonArray();
        entriesArray.add("minecraft:cobblestone");
        entriesArray.add("minecraft:andesite");
        entriesArray.add("minecraft:gravel");
        entriesArray.add("minecraft:dead_tube_coral_block");
        return entriesArray;
    }

    // Helper method to create default entries for palette 2
    private static JsonArray getDefaultEntriesPalette2() {
        JsonArray entriesArray = new JsonArray();
        entriesArray.add("minecraft:deepslate");
        entriesArray.add("minecraft:smooth_basalt");
        entriesArray.add("minecraft:gray_concrete");
        entriesArray.add("minecraft:gray_concrete_powder");
        entriesArray.add("minecraft:basalt");
        return entriesArray;
    }

    // Helper method to create default entries for palette 3
    private static JsonArray getDefaultEntriesPalette3() {
        JsonArray entriesArray = new JsonArray();
        // grass_block is also palette 3's main block, so it appears twice in entries. A random
        // pick lands on it twice as often as on the others.
        entriesArray.add("minecraft:grass_block");
        entriesArray.add("minecraft:moss_block");
        entriesArray.add("minecraft:green_concrete_powder");
        return entriesArray;
    }

    // Helper method to create default entries for palette 4
    private static JsonArray getDefaultEntriesPalette4() {
        JsonArray entriesArray = new JsonArray();
        entriesArray.add("minecraft:brown_concrete_powder");
        entriesArray.add("minecraft:podzol");
        return entriesArray;
    }

    // Helper method to create default entries for palette 5
    private static JsonArray getDefaultEntriesPalette5() {
        JsonArray entriesArray = new JsonArray();
        entriesArray.add("minecraft:granite");
        entriesArray.add("minecraft:polished_granite");
        return entriesArray;
    }

    // Standalone entry point that only creates the palettes directory
    public static void main(String[] args) {
        createPalettesDirectory();
    }
}
