/*
 * Provides the mod's options screen, built on malilib's config-screen base. getConfigs joins the
 * Construction, Misc and Render option lists, in that order, into the one list malilib shows. open
 * builds a screen over the given parent and hands it to malilib to display.
 */
package com.torravo.diprinter.gui;

import com.torravo.diprinter.ClientMain;
import com.torravo.diprinter.config.Configs;

import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.gui.GuiBase;
import fi.dy.masa.malilib.gui.GuiConfigsBase;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

/**
 * The options screen: the Construction, Misc and Render options in one list. Closing it saves
 * them.
 */
@Environment(EnvType.CLIENT)
public class ConfigScreen extends GuiConfigsBase {

    public ConfigScreen(class_437 parent) {
        // The mod id and version go to malilib together with the title's translation key. The two
        // numbers place the option list on screen.
        super(10, 50, ClientMain.MOD_ID, parent, "diprinter.gui.title.configs", ClientMain.MOD_VERSION);
    }

    public static void open(class_437 parent) {
        GuiBase.openGui(new ConfigScreen(parent));
    }

    @Override
    public List<ConfigOptionWrapper> getConfigs() {
        // A new list is filled so that the addAll calls below never alter the Construction list
        // itself.
        List<IConfigBase> configs = new ArrayList<>(Configs.Construction.OPTIONS);
        configs.addAll(Configs.Misc.OPTIONS);
        configs.addAll(Configs.Render.OPTIONS);
        return ConfigOptionWrapper.createFor(configs);
    }
}
