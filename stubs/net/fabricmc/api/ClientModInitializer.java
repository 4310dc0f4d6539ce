package net.fabricmc.api;

/** Stand-in for the Fabric loader: the mod's client entrypoint ("client" in fabric.mod.json). */
public interface ClientModInitializer {
    void onInitializeClient();
}
