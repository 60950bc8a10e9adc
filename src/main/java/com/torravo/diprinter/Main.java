/*
 * Common initializer that only resolves the mod's folder under the loader's config directory into
 * its own CONFIG_DIR and calls the packet registration hook. Its constants repeat those in
 * ClientMain, and the config handler reads ClientMain.CONFIG_DIR rather than this field.
 */
package com.torravo.diprinter;

import fi.dy.masa.malilib.util.StringUtils;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_155;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main implements ModInitializer
{
    public static final String MOD_ID = "diprinter";
    public static final String MOD_NAME = "DIPrinter";
    public static final String MOD_VERSION = StringUtils.getModVersionString(MOD_ID);
    public static final String MC_VERSION = class_155.method_16673().method_48018();
    public static final String MOD_TYPE = "fabric";
    public static final String MOD_STRING = MOD_ID + "-" + MOD_TYPE + "-" + MC_VERSION + "-" + MOD_VERSION;

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Set in onInitialize and null until then.
     */
    public static Path CONFIG_DIR;

    @Override
    public void onInitialize()
    {
        CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID);
        registerNetworkPackets();
    }

    private static void registerNetworkPackets() {
    }
}
