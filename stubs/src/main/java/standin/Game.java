// Stand-in for the game itself: boots the mods' entrypoints, then drives the stand-in client from commands, one a line.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.options.ConfigBooleanHotkeyed;
import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.gui.GuiConfigsBase;
import fi.dy.masa.malilib.hotkeys.IHotkey;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Game {
    private static final Map<class_2338, class_2680> BLOCKS = new HashMap<>();
    private static final class_310 CLIENT = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        class_1661 inventory = new class_1661();
        CLIENT.field_1687 = new class_638(BLOCKS);
        CLIENT.field_1724 = new class_746(CLIENT.field_1687, inventory);
        CLIENT.field_1687.method_18456().add(CLIENT.field_1724);
        CLIENT.field_1761 = new class_636();
        List<JsonObject> mods = FabricLoader.getInstance().mods();
        for (JsonObject mod : mods) {
            class_1074.load(mod.get("id").getAsString());
        }
        // Both sides share one process here, so with --server the main entrypoints run twice, once
        // before the server ones and once before the client ones; the game runs them once per
        // process.
        if (List.of(args).contains("--server")) {
            // The dedicated server shares the world and the player's inventory with the client connected to it.
            ServerPlayNetworking.player = new class_3222(new class_3218(BLOCKS), inventory);
            runEntrypoints(mods, "main");
            runEntrypoints(mods, "server");
        }
        runEntrypoints(mods, "main");
        runEntrypoints(mods, "client");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                try {
                    System.out.println(run(line.trim().split("\\s+")));
                } catch (Exception e) {
                    System.out.println("error: " + e);
                }
            }
        }
    }

    private static void runEntrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints != null && entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : List.<JsonElement>of()) {
                // Entries must be class names built with a no-argument constructor; Fabric also
                // accepts method and field references written with ::.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                switch (kind) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    default -> ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
                }
                System.out.println(kind + " entrypoint ran: " + name.getAsString());
            }
        }
    }

    private static String run(String[] a) throws Exception {
        class_746 player = CLIENT.field_1724;
        class_1661 inventory = player.method_31548();
        switch (a[0]) {
            case "block" -> CLIENT.field_1687.method_8501(pos(a, 1), class_2246.BY_ID.get(a[4]).method_9564());
            // Slot 40 is the off hand, as in the game.
            case "give" -> (a[1].equals("40") ? inventory.field_7544 : inventory.field_7547).set(Integer.parseInt(a[1]) % 40, new class_1799(class_1792.BY_ID.get(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
            // Any number is taken; the game only selects hotbar slots 0 to 8.
            case "select" -> inventory.field_7545 = Integer.parseInt(a[1]);
            case "player" -> {
                if (a.length > 1) {
                    player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    player.method_36456(Float.parseFloat(a[4]));
                    player.method_36457(Float.parseFloat(a[5]));
                }
                class_243 p = player.method_19538();
                return String.format("player %.1f %.1f %.1f yaw %.1f pitch %.1f", p.field_1352, p.field_1351, p.field_1350, player.method_36454(), player.method_36455());
            }
            case "other" -> {
                class_742 other = new class_742(CLIENT.field_1687, new class_1661());
                other.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                CLIENT.field_1687.method_18456().add(other);
            }
            case "use" -> {
                class_2350 face = List.of(class_2350.values()).stream().filter(d -> d.method_10151().equals(a[4])).findFirst().orElseThrow();
                // The off hand is tried when the main hand passes.
                for (class_1268 hand : class_1268.values()) {
                    if (CLIENT.field_1761.method_2896(player, hand, new class_3965(class_243.method_24953(pos(a, 1)), face, pos(a, 1), false)) != class_1269.field_5811) {
                        break;
                    }
                }
            }
            case "keys" -> {
                return InputEventHandler.onKeysPressed(a[1]) + " keybinds fired";
            }
            case "tick" -> {
                // Fires only END_CLIENT_TICK; the game also fires START_CLIENT_TICK before each
                // tick.
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
                    Thread.sleep(50);
                }
            }
            case "render" -> {
                return render();
            }
            case "screen" -> {
                StringBuilder out = new StringBuilder(screen().field_22785.getString());
                screen().getConfigs().forEach(wrapper -> out.append("\n").append(describe(wrapper.getConfig())));
                return out.toString();
            }
            case "set" -> {
                return set(String.join(" ", List.of(a).subList(1, a.length - 1)), a[a.length - 1]);
            }
            case "close" -> screen().method_25419();
            case "show" -> {
                return show(pos(a, 1), pos(a, 4));
            }
            case "inv" -> {
                StringBuilder out = new StringBuilder("selected " + inventory.field_7545);
                for (int i = 0; i < inventory.field_7547.size(); i++) {
                    out.append(inventory.field_7547.get(i).method_7960() ? "" : "\n" + i + ": " + inventory.field_7547.get(i));
                }
                return out.toString();
            }
            case "packet" -> {
                // The position goes in a plain netty buffer straight to the receiver, not through
                // the network or the game's registry buffer.
                ByteBuf bytes = Unpooled.buffer();
                class_2338.field_48404.encode(bytes, pos(a, 2));
                ServerPlayNetworking.receive(class_2960.method_60654(a[1]), bytes);
            }
            default -> {
                return "unknown command";
            }
        }
        return "ok";
    }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String render() {
        class_761.DRAWN.clear();
        class_243 eye = CLIENT.field_1724.method_33571();
        class_4587 matrices = new class_4587();
        // The mod draws relative to the camera; starting from the camera's place prints boxes in world coordinates.
        matrices.method_22904(eye.field_1352, eye.field_1351, eye.field_1350);
        // Only the LAST world render event fires; the game fires the earlier stages of the frame
        // too.
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() {
            @Override public class_4587 matrixStack() { return matrices; }
            // Every layer gets a consumer that draws nothing; the outline helper records boxes
            // instead.
            @Override public class_4597 consumers() { return layer -> new class_4588() { }; }
            @Override public class_4184 camera() { return new class_4184(eye); }
        });
        List<String> lines = new ArrayList<>(class_761.DRAWN);
        lines.add(lines.size() + " boxes");
        return String.join("\n", lines);
    }

    private static GuiConfigsBase screen() {
        return (GuiConfigsBase) CLIENT.field_1755;
    }

    private static String describe(IConfigBase option) {
        String keys = option instanceof ConfigBooleanHotkeyed hotkeyed ? " [" + hotkeyed.getKeybind().getStringValue() + "]" : "";
        return option.getConfigGuiDisplayName() + " = " + option.getStringValue() + keys;
    }

    /** NAME is the shown name; a hotkey option takes any value but true or false as its keys. */
    private static String set(String name, String value) {
        for (GuiConfigsBase.ConfigOptionWrapper wrapper : screen().getConfigs()) {
            IConfigBase option = wrapper.getConfig();
            if (option.getConfigGuiDisplayName().equalsIgnoreCase(name)) {
                if (option instanceof IHotkey hotkey && !value.equals("true") && !value.equals("false")) {
                    hotkey.getKeybind().setValueFromString(value);
                } else {
                    option.setValueFromString(value);
                }
                return describe(option);
            }
        }
        return "no option " + name;
    }

    private static String show(class_2338 from, class_2338 to) {
        List<String> lines = new ArrayList<>();
        BLOCKS.keySet().stream()
                .filter(p -> p.method_10263() >= from.method_10263() && p.method_10263() <= to.method_10263()
                        && p.method_10264() >= from.method_10264() && p.method_10264() <= to.method_10264()
                        && p.method_10260() >= from.method_10260() && p.method_10260() <= to.method_10260())
                .sorted(Comparator.comparingInt(class_2338::method_10264).thenComparingInt(class_2338::method_10263).thenComparingInt(class_2338::method_10260))
                .forEach(p -> lines.add(p + " " + BLOCKS.get(p).method_26204()));
        lines.add(lines.size() + " blocks");
        return String.join("\n", lines);
    }
}
