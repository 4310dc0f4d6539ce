package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for the Fabric loader: the game folder is the system property gameDir, else the working directory. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return Path.of(System.getProperty("gameDir", "")).toAbsolutePath();
    }
}
