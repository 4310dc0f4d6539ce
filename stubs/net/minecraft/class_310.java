package net.minecraft;

import java.io.File;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game: the client, with one player, its HUD, keyboard and game folder. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final File field_1697 = FabricLoader.getInstance().getGameDir().toFile();
    /**
     * Always set in this stub, unlike the game, whose player is null outside a world.
     */
    public final class_746 field_1724 = new class_746();
    public final class_329 field_1705 = new class_329(this);
    public final class_309 field_1774 = new class_309();
    public final class_327 field_1772 = new class_327();
    public volatile boolean singleplayer = true;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1496() {
        return singleplayer;
    }

    public class_1657 method_1560() {
        return field_1724;
    }
}
