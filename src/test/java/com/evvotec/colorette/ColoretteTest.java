/*
 * Plays the mod end to end through host.Start on a temporary game folder, then checks what the
 * game printed to standard output. Each test writes palette JSON files and feeds typed commands:
 * key presses, held items, game mode, use, hud frames and joins. A Runnable step changes files
 * between two commands, which is how the F4 reload is tested. play builds the command stream and
 * captures the output, and hands pulls out the main-hand item printed after each use.
 */
package com.evvotec.colorette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Start;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test plays the mod through the start, as the loader and the game join it. */
class ColoretteTest {
    /**
     * Gradient palette of entries a, b and c; each test fills in its spacing with formatted.
     */
    private static final String GRADIENT = "{\"title\": \"Steps\", \"main\": \"minecraft:a\", \"isGradient\": true, \"spacing\": %d, "
            + "\"entries\": [\"minecraft:a\", \"minecraft:b\", \"minecraft:c\"]}";

    @TempDir
    Path gameDir;

    @Test
    void startOnANewGameFolderWritesTheDefaultsAndSelectsAPalette() throws Exception {
        String printed = play("press G");
        assertEquals(5, gameDir.resolve("palettes").toFile().list().length);
        // The pattern is comma-separated percent-and-id pairs; the regex needs at least one comma,
        // so at least two entries.
        assertTrue(printed.matches("(?s).*clipboard: (\\d+%minecraft:\\w+,)+\\d+%minecraft:\\w+\n.*"), printed);
    }

    @Test
    void vCyclesToTheNextPaletteAndSurvivalIgnoresVAndG() throws Exception {
        // Two good palettes among a truncated file, a JSON array and a file name with a space.
        palette("alpha", "{\"title\": \"Alpha\", \"main\": \"minecraft:a\", \"entries\": [\"minecraft:a\"]}");
        palette("beta", "{\"title\": \"Beta\", \"main\": \"minecraft:b\", \"entries\": [\"minecraft:b\"]}");
        palette("broken", "{\"title\": ");
        palette("list", "[\"minecraft:c\"]");
        palette("my palette", "{\"title\": \"Mine\", \"main\": \"minecraft:c\", \"entries\": [\"minecraft:c\"]}");
        // Only action bar lines count: the two V presses in creative show one title each, and the
        // V and G played after mode survival must show nothing. The titles are sorted because the
        // test does not fix which palette starts selected.
        List<String> shown = play("press V", "press V", "mode survival", "press V", "press G").lines().filter(line -> line.startsWith("action bar")).toList();
        assertEquals(2, shown.size(), shown.toString());
        assertEquals(List.of("action bar: « Alpha »", "action bar: « Beta »"), shown.stream().sorted().toList());
    }

    @Test
    void gCopiesAWorldEditPatternOfTheSelectedPalette() throws Exception {
        palette("steps", GRADIENT.formatted(1));
        String printed = play("press G");
        // Three entries share 100 percent as 33 each, with the remainder dropped, and the
        // clipboard line comes just before the confirmation.
        assertTrue(printed.contains("clipboard: 33%minecraft:a,33%minecraft:b,33%minecraft:c\naction bar: « WorldEdit pattern copied »"), printed);
    }

    @Test
    void f4PicksUpAnAddedPaletteAndDropsARemovedOne() throws Exception {
        palette("alpha", "{\"title\": \"Alpha\", \"main\": \"minecraft:a\", \"entries\": [\"minecraft:a\"]}");
        Runnable swapFiles = () -> {
            palette("beta", "{\"title\": \"Beta\", \"main\": \"minecraft:b\", \"entries\": [\"minecraft:b\"]}");
            gameDir.resolve("palettes/alpha.json").toFile().delete();
        };
        Runnable removeAll = () -> gameDir.resolve("palettes/beta.json").toFile().delete();
        // Traced: V shows Alpha, the only palette; after the swap, F4 reloads and both V presses
        // show Beta. After beta is deleted, F4 reloads an empty folder, and the last use must
        // leave minecraft:b in hand.
        String printed = play("press V", swapFiles, "press F4", "press V", "press V", removeAll, "press F4", "hud", "hold minecraft:b", "use");
        assertTrue(printed.contains("« Alpha »\n"), printed);
        String reloaded = printed.substring(printed.indexOf("« Palettes reloaded »"));
        assertEquals(2, reloaded.split("« Beta »").length - 1, printed);
        assertFalse(reloaded.contains("Alpha"), printed);
        assertEquals(List.of("minecraft:b"), hands(printed));
    }

    @Test
    void useSwapsAPaletteBlockForARandomEntryAndLeavesOtherBlocks() throws Exception {
        palette("mix", "{\"title\": \"Mix\", \"main\": \"minecraft:a\", \"entries\": [\"minecraft:a\", \"minecraft:b\", \"minecraft:c\", \"minecraft:d\"]}");
        List<String> hands = hands(play("hold minecraft:a", "use", "use", "use", "use", "use", "use", "use", "use", "hold minecraft:dirt", "use"));
        // Every pick must be one of the four entries; since picks are random, only one of the
        // eight needs to differ from a.
        assertTrue(hands.subList(0, 8).stream().allMatch(hand -> hand.matches("minecraft:[abcd]")), hands.toString());
        assertTrue(hands.subList(0, 8).stream().anyMatch(hand -> !hand.equals("minecraft:a")), hands.toString());
        assertEquals("minecraft:dirt", hands.get(8));
    }

    @Test
    void aGradientStepsUpOnEverySecondUseAndKeepsTheTopEntry() throws Exception {
        palette("steps", GRADIENT.formatted(2));
        // Holding c with spacing 2, the first use keeps c, and then the block moves one entry
        // toward a on every second use, stopping at a.
        List<String> hands = hands(play("hold minecraft:c", "use", "use", "use", "use", "use", "use"));
        assertEquals(List.of("minecraft:c", "minecraft:b", "minecraft:b", "minecraft:a", "minecraft:a", "minecraft:a"), hands);
    }

    @Test
    void aServerTurnsSwappingOffUntilDisconnectAndSingleplayerLeavesItOn() throws Exception {
        palette("steps", GRADIENT.formatted(1));
        // After join server, the use keeps c. After disconnect, the use steps to b, and after join
        // singleplayer, to a, because spacing 1 steps on every use.
        List<String> hands = hands(play("hold minecraft:c", "join server", "use", "disconnect", "use", "join singleplayer", "use"));
        assertEquals(List.of("minecraft:c", "minecraft:b", "minecraft:a"), hands);
    }

    @Test
    void hudDrawsTheMainBlockInTheEmptyOffHandSlotOnlyInCreativeWithTheOffHandLeft() throws Exception {
        palette("steps", GRADIENT.formatted(1));
        // Splitting at the hotbar background draw puts, in frames[n], what the (n+1)th hud printed
        // before that draw. Those huds are: creative with an empty off hand, survival, a torch in
        // the off hand, main arm left, and a palette with no main block, which keeps the slot but
        // draws no item. The cast gives the lambda a type, because steps is an Object array.
        String[] frames = play("hud", "mode survival", "hud", "mode creative", "offhand minecraft:torch", "hud",
                "offhand empty", "arm left", "hud", (Runnable) () -> palette("steps", "{\"title\": \"Steps\"}"), "press F4", "arm right", "hud", "use")
                .split("from 0,0 size 182x22");
        assertTrue(frames[0].contains("texture minecraft:textures/gui/widgets.png at 80,217 from 24,22 size 29x24\nitem minecraft:a at 83,221"), frames[0]);
        for (int frame = 1; frame < 4; frame++) {
            assertFalse(frames[frame].contains("24,22") || frames[frame].contains("item"), frames[frame]);
        }
        assertTrue(frames[4].contains("24,22") && !frames[4].contains("item"), frames[4]);
    }

    /**
     * IOException is rethrown unchecked so that this can run inside a Runnable step.
     */
    private void palette(String name, String json) {
        try {
            Files.createDirectories(gameDir.resolve("palettes"));
            Files.writeString(gameDir.resolve("palettes/" + name + ".json"), json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> hands(String printed) {
        // 11 is the length of the prefix "main hand: ".
        return printed.lines().filter(line -> line.startsWith("main hand: ")).map(line -> line.substring(11)).toList();
    }

    /** Runs the start on the game folder with these command lines; a Runnable runs once the lines before it are played. */
    private String play(Object... steps) throws Exception {
        Iterator<Object> remaining = List.of(steps).iterator();
        // SequenceInputStream calls nextElement only after the previous stream is used up, so a
        // Runnable runs at that point and adds an empty stream instead of bytes.
        InputStream commands = new SequenceInputStream(new Enumeration<InputStream>() {
            @Override
            public boolean hasMoreElements() {
                return remaining.hasNext();
            }

            @Override
            public InputStream nextElement() {
                Object step = remaining.next();
                if (step instanceof Runnable action) {
                    action.run();
                    return InputStream.nullInputStream();
                }
                return new ByteArrayInputStream((step + "\n").getBytes(StandardCharsets.UTF_8));
            }
        });
        // Output goes to a buffer for the test to read, and finally restores the console even when
        // the start throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Start.run(new String[] {gameDir.toString()}, commands);
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
