/*
 * Checks that creating the palettes folder writes five default palette JSON files into a game
 * folder that has none. It also checks that a palettes folder already holding a file, even one
 * that is not JSON, is left alone.
 */
package com.evvotec.colorette;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ColoretteDirectoryManagerTest {

    @Test
    void writesTheFiveDefaultsIntoANewFolderAndLeavesAFolderWithAnyFileAlone(@TempDir Path gameDir) throws Exception {
        // The call below takes no folder, so the test points it at the temporary folder through
        // this system property.
        System.setProperty("gameDir", gameDir.toString());
        ColoretteDirectoryManager.createPalettesDirectory();
        String[] files = new File(gameDir.toFile(), "palettes").list();
        // File.list returns names in no set order, so they are sorted before they are compared.
        Arrays.sort(files);
        assertArrayEquals(new String[] {"ChimneyBricks.json", "CozyPath.json", "FancyGrass.json", "FiftyShadesOfGray.json", "StonyPalette.json"}, files);
        JsonObject stony = JsonParser.parseString(Files.readString(gameDir.resolve("palettes/StonyPalette.json"))).getAsJsonObject();
        assertEquals("Stony Palette", stony.get("title").getAsString());
        assertEquals("minecraft:stone", stony.get("main").getAsString());
        assertEquals(5, stony.getAsJsonArray("entries").size());
        assertEquals("minecraft:stone", stony.getAsJsonArray("entries").get(0).getAsString());

        Path otherDir = gameDir.resolve("other");
        // A second game folder whose palettes folder already holds one text file; after the call
        // that must still be its only file.
        Files.createDirectories(otherDir.resolve("palettes"));
        Files.writeString(otherDir.resolve("palettes/notes.txt"), "mine");
        System.setProperty("gameDir", otherDir.toString());
        ColoretteDirectoryManager.createPalettesDirectory();
        assertArrayEquals(new String[] {"notes.txt"}, otherDir.resolve("palettes").toFile().list());
    }
}
