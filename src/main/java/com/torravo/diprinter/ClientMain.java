/*
 * Client entry point that wires the mod together when the game starts on the client.
 * onInitializeClient fixes the config directory, builds and registers the config handler, and
 * registers the keybind provider and the open-GUI callback. It then makes BlockModifyPacket
 * sendable from client to server, hooks four handlers onto the end of every client tick, and
 * registers the structure preview renderer. The constants are computed when the class loads, and
 * CONFIG_DIR is shared state that Configs reads when loading and saving.
 */
package com.torravo.diprinter;

import com.torravo.diprinter.config.Configs;
import com.torravo.diprinter.config.KeyBindProvider;
import com.torravo.diprinter.network.BlockModifyPacket;
import com.torravo.diprinter.printing.AuraHandler;
import com.torravo.diprinter.printing.BreakAssistanceHandler;
import com.torravo.diprinter.printing.KeyInputHandler;
import com.torravo.diprinter.printing.PlacementExecutor;
import com.torravo.diprinter.printing.RotationManager;
import com.torravo.diprinter.printing.StructurePreviewRenderer;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.util.StringUtils;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_155;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ClientMain implements ClientModInitializer
{
    public static final String MOD_ID = "diprinter";
    public static final String MOD_NAME = "DIPrinter";
    public static final String MOD_VERSION = StringUtils.getModVersionString(MOD_ID);
    public static final String MC_VERSION = class_155.method_16673().method_48018();
    public static final String MOD_TYPE = "fabric";
    /**
     * Joins id, loader type, game version and mod version with hyphens, so the result begins
     * "diprinter-fabric-" and ends with the two version strings separated by a hyphen.
     */
    public static final String MOD_STRING = MOD_ID + "-" + MOD_TYPE + "-" + MC_VERSION + "-" + MOD_VERSION;

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Null until onInitializeClient runs, so anything that resolves paths against it earlier
     * fails.
     */
    public static Path CONFIG_DIR;

    @Override
    public void onInitializeClient() {
        // Must run before new Configs() on the next line, because that constructor calls load(),
        // which resolves the file against this field.
        CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID);
        ConfigManager.getInstance().registerConfigHandler(MOD_ID, new Configs());
        InputEventHandler.getKeybindManager().registerKeybindProvider(KeyBindProvider.getInstance());

        KeyBindProvider.bindCallbacks();
        KeyInputHandler.register();

        PayloadTypeRegistry.playC2S().register(BlockModifyPacket.TYPE, BlockModifyPacket.CODEC);

        // Each of these handlers runs after every client tick; the four are added to the same
        // event in this order.
        ClientTickEvents.END_CLIENT_TICK.register(PlacementExecutor::onClientTick);
        ClientTickEvents.END_CLIENT_TICK.register(BreakAssistanceHandler::onClientTick);
        ClientTickEvents.END_CLIENT_TICK.register(AuraHandler::onClientTick);
        ClientTickEvents.END_CLIENT_TICK.register(RotationManager::onClientTick);

        StructurePreviewRenderer.register();
    }
}
