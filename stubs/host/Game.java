package host;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/** Stand-in for the game: one client and one player in a world, played with typed commands, one a line (see README). */
public class Game {
    private static final String USAGE = "commands: press <key>, hold <item id>, offhand <item id>|empty, mode creative|survival, "
            + "arm left|right, use, join singleplayer|server, disconnect, hud, quit";

    public static void play(String modId, InputStream commands) throws Exception {
        JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        MinecraftServer server = new MinecraftServer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(commands, StandardCharsets.UTF_8));
        System.out.println("Ready for commands.");
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            String argument = words.length == 2 ? words[1] : "";
            switch (words[0] + (argument.isEmpty() ? "" : " _")) {
                case "press _" -> {
                    // A single character is used as its own code, which matches GLFW key codes for
                    // digits and upper-case letters. F with a number counts up from GLFW_KEY_F1,
                    // so F4 gives GLFW_KEY_F4; anything else gives -1.
                    int code = argument.length() == 1 ? argument.charAt(0) : argument.matches("F\\d+") ? GLFW.GLFW_KEY_F1 - 1 + Integer.parseInt(argument.substring(1)) : -1;
                    if (!class_304.method_1416(code, true)) {
                        System.out.println(USAGE);
                        continue;
                    }
                    tick(client);
                    class_304.method_1416(code, false);
                    tick(client);
                }
                case "hold _" -> player.method_6122(class_1268.field_5808, stack(argument));
                case "offhand _" -> player.method_6122(class_1268.field_5810, argument.equals("empty") ? class_1799.field_8037 : stack(argument));
                case "mode _" -> player.creative = argument.equals("creative");
                case "arm _" -> player.mainArm = argument.equals("left") ? class_1306.field_6182 : class_1306.field_6183;
                case "use" -> {
                    // Each use fires the callback twice, on a client world with no server and then
                    // on a server world, whatever was joined. In the game, a client on a remote
                    // server only sees the client-side call.
                    for (class_1937 world : new class_1937[] {new class_1937(true, null), new class_1937(false, server)}) {
                        for (UseBlockCallback listener : UseBlockCallback.EVENT.listeners()) {
                            listener.interact(player, world, class_1268.field_5808, new class_3965());
                        }
                    }
                    // The mod swaps the block in hand 6 ms later, on a timer of its own, through the server's thread.
                    Thread.sleep(100);
                    server.runTasks();
                    System.out.println("main hand: " + player.method_6047());
                }
                case "join _" -> {
                    client.singleplayer = argument.equals("singleplayer");
                    ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(null, null, client));
                }
                case "disconnect" -> ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(null, client));
                case "hud" -> client.field_1705.renderHotbar(0.0F, new class_332());
                default -> System.out.println(USAGE);
            }
        }
    }

    private static void tick(class_310 client) {
        ClientTickEvents.START_CLIENT_TICK.listeners().forEach(listener -> listener.onStartTick(client));
    }

    private static class_1799 stack(String id) {
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(id)));
    }
}
