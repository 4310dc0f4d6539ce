package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for the Fabric loader's start: applies the mod's mixins with Mixin, loads the game's and the mod's classes
 * through a class loader of its own, calls the entrypoints that fabric.mod.json names, then plays the game (see Game).
 * The first argument names the game folder; by default it is the working directory.
 */
public class Start {
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        run(args, System.in);
    }

    public static void run(String[] args, InputStream commands) throws Exception {
        System.setProperty("gameDir", args.length > 0 ? args[0] : "");
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Start.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        startMixin(mod);
        ClassLoader loader = new GameLoader();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String kind : new String[] {"main", "client"}) {
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                Class<?> type = loader.loadClass(entrypoint.getAsString());
                type.getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(type.getConstructor().newInstance());
            }
        }
        loader.loadClass("host.Game").getMethod("play", String.class, InputStream.class).invoke(null, mod.get("id").getAsString(), commands);
    }

    /** Bootstraps Mixin once in this JVM, adds the mod's configurations and moves Mixin to its default phase. */
    private static synchronized void startMixin(JsonObject mod) {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            HostService service = (HostService) MixinService.getService();
            service.gotoDefaultPhase();
            transformer = service.createTransformer();
        }
    }

    /** Defines the game's and the mod's classes itself, child-first, from their bytes as Mixin's transformer leaves them. */
    private static class GameLoader extends ClassLoader {
        GameLoader() {
            super(Start.class.getClassLoader());
        }

        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!name.startsWith("net.") && !name.startsWith("com.evvotec.") && !name.equals("host.Game")) {
                return super.loadClass(name, resolve);
            }
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
