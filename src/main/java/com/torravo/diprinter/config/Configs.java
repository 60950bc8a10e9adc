/*
 * Holds every user option of the mod, grouped into Construction, Misc and Render, and persists
 * them as one JSON file under ClientMain.CONFIG_DIR. Options are static fields created when their
 * holder class loads. Each category's OPTIONS list is what load and save walk, under a JSON member
 * named after the category. The Translatable wrappers keep the translation key as the option's
 * stored name and translate it, along with the comment key, only when display text is asked for.
 * Loading happens in the constructor, so values from the file are in place as soon as the handler
 * exists.
 */
package com.torravo.diprinter.config;

import com.torravo.diprinter.ClientMain;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.dy.masa.malilib.config.ConfigUtils;
import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.IConfigHandler;
import fi.dy.masa.malilib.config.options.ConfigBoolean;
import fi.dy.masa.malilib.config.options.ConfigBooleanHotkeyed;
import fi.dy.masa.malilib.config.options.ConfigFloat;
import fi.dy.masa.malilib.config.options.ConfigHotkey;
import fi.dy.masa.malilib.config.options.ConfigInteger;
import fi.dy.masa.malilib.util.JsonUtils;
import fi.dy.masa.malilib.util.StringUtils;

import java.io.File;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Configs implements IConfigHandler {
    /**
     * Joined to ClientMain.CONFIG_DIR both for reading in load and for writing in save.
     */
    private static final String CONFIG_FILE_NAME = "diprinter.json";

    public Configs() {
        // Reads the saved file at construction, which needs ClientMain.CONFIG_DIR to be set first.
        this.load();
    }

    @Environment(EnvType.CLIENT)
    public static class TranslatableConfigHotkey extends ConfigHotkey {
        private final String commentKey;
        private final String nameKey;

        /**
         * nameKey is also passed up as the option's name, so the same key is used when the value
         * is written to and read from the JSON file.
         */
        public TranslatableConfigHotkey(String nameKey, String defaultStorageString, String commentKey) {
            super(nameKey, defaultStorageString, commentKey);
            this.commentKey = commentKey;
            this.nameKey = nameKey;
        }

        @Override
        public String getComment() {
            return StringUtils.translate(this.commentKey);
        }

        @Override
        public String getConfigGuiDisplayName() {
            return StringUtils.translate(this.nameKey);
        }

        @Override
        public String getPrettyName() {
            return StringUtils.translate(this.nameKey);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class TranslatableConfigBooleanHotkeyed extends ConfigBooleanHotkeyed {
        private final String commentKey;
        private final String nameKey;

        public TranslatableConfigBooleanHotkeyed(String nameKey, boolean defaultValue, String defaultHotkey, String commentKey) {
            super(nameKey, defaultValue, defaultHotkey, commentKey);
            this.commentKey = commentKey;
            this.nameKey = nameKey;
        }

        @Override
        public String getComment() {
            return StringUtils.translate(this.commentKey);
        }

        @Override
        public String getConfigGuiDisplayName() {
            return StringUtils.translate(this.nameKey);
        }

        @Override
        public String getPrettyName() {
            return StringUtils.translate(this.nameKey);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class TranslatableConfigInteger extends ConfigInteger {
        private final String commentKey;
        private final String nameKey;

        public TranslatableConfigInteger(String nameKey, int defaultValue, int minValue, int maxValue, String commentKey) {
            super(nameKey, defaultValue, minValue, maxValue, commentKey);
            this.commentKey = commentKey;
            this.nameKey = nameKey;
        }

        @Override
        public String getConfigGuiDisplayName() {
            return StringUtils.translate(this.nameKey);
        }

        @Override
        public String getComment() {
            return StringUtils.translate(this.commentKey);
        }

        @Override
        public String getPrettyName() {
            return StringUtils.translate(this.nameKey);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class TranslatableConfigBoolean extends ConfigBoolean
    {
        String nameKey;
        String commentKey;

        public TranslatableConfigBoolean(String nameKey, boolean defaultValue, String commentKey)
        {
            super(nameKey, defaultValue, commentKey);
            this.nameKey = nameKey;
            this.commentKey = commentKey;
        }

        @Override
        public String getConfigGuiDisplayName()
        {
            return StringUtils.translate(nameKey);
        }

        @Override
        public String getComment()
        {
            return StringUtils.translate(commentKey);
        }

        @Override
        public String getPrettyName() {
            return StringUtils.translate(nameKey);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class TranslatableConfigFloat extends ConfigFloat {
        private final String commentKey;
        private final String nameKey;

        public TranslatableConfigFloat(String nameKey, float defaultValue, float minValue, float maxValue, String commentKey) {
            super(nameKey, defaultValue, minValue, maxValue, commentKey);
            this.commentKey = commentKey;
            this.nameKey = nameKey;
        }

        @Override
        public String getConfigGuiDisplayName() {
            return StringUtils.translate(this.nameKey);
        }

        @Override
        public String getComment() {
            return StringUtils.translate(this.commentKey);
        }

        @Override
        public String getPrettyName() {
            return StringUtils.translate(this.nameKey);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Construction {
        public static final TranslatableConfigBooleanHotkeyed DIK_CONSTRUCTION = new TranslatableConfigBooleanHotkeyed("diprinter.config.construction.name.dikConstruction", false, "", "diprinter.config.construction.comment.dikConstruction");
        public static final TranslatableConfigBooleanHotkeyed BETA_CONSTRUCTION = new TranslatableConfigBooleanHotkeyed("diprinter.config.construction.name.betaConstruction", false, "", "diprinter.config.construction.comment.betaConstruction");
        public static final TranslatableConfigBooleanHotkeyed DIK_AURA = new TranslatableConfigBooleanHotkeyed("diprinter.config.construction.name.dikAura", false, "", "diprinter.config.construction.comment.dikAura");
        public static final TranslatableConfigBooleanHotkeyed BETA_AURA = new TranslatableConfigBooleanHotkeyed("diprinter.config.construction.name.betaAura", false, "", "diprinter.config.construction.comment.betaAura");

        /**
         * load and save only touch options listed here, so a new field must also be added to this
         * list to be persisted.
         */
        public static final List<IConfigBase> OPTIONS = List.of(
                DIK_CONSTRUCTION,
                BETA_CONSTRUCTION,
                DIK_AURA,
                BETA_AURA
        );
    }

    @Environment(EnvType.CLIENT)
    public static class Misc {
        /**
         * The storage string "D,C" binds D and C pressed together; KeyBindProvider.bindCallbacks
         * makes that press open the config screen.
         */
        public static final TranslatableConfigHotkey OPEN_GUI_KEY = new TranslatableConfigHotkey("diprinter.config.misc.name.openGUI", "D,C", "diprinter.config.misc.comment.openGUI");

        public static final TranslatableConfigBoolean BREAKING_ASSISTANCE_BLOCK_WITH_BEST_TOOL = new TranslatableConfigBoolean("diprinter.config.misc.name.BreakingAssistanceBlockWithBestTool", true, "diprinter.config.misc.comment.BreakingAssistanceBlockWithBestTool");
        public static final TranslatableConfigBoolean ASSISTANCE_BLOCK_EASY_TO_BREAK = new TranslatableConfigBoolean("diprinter.config.misc.name.AssistanceBlockEasyToBreak", true, "diprinter.config.misc.comment.AssistanceBlockEasyToBreak");
        public static final TranslatableConfigBoolean PRINT_DIK_FIRST_WHEN_BOTH_ENABLED = new TranslatableConfigBoolean("diprinter.config.misc.name.PrintDikFirstWhenBothEnabled", true, "diprinter.config.misc.comment.PrintDikFirstWhenBothEnabled");
        /**
         * Defaults to 0.3 within the range 0.1 to 1.
         */
        public static final TranslatableConfigFloat PLACEMENT_DELAY = new TranslatableConfigFloat("diprinter.config.misc.name.PlacementDelay", 0.3F, 0.1F, 1, "diprinter.config.misc.comment.PlacementDelay");
        public static final TranslatableConfigBoolean ROTATE_PLAYER = new TranslatableConfigBoolean("diprinter.config.misc.name.RotatePlayer", true, "diprinter.config.misc.comment.RotatePlayer");
        /**
         * Defaults to 3 within 2 to 4; AURA_RADIUS below defaults to 5 within 3 to 7.
         */
        public static final TranslatableConfigInteger DIK_LENGTH = new TranslatableConfigInteger("diprinter.config.misc.name.DikLength", 3, 2, 4, "diprinter.config.misc.comment.DikLength");
        public static final TranslatableConfigInteger AURA_RADIUS = new TranslatableConfigInteger("diprinter.config.misc.name.AuraRadius", 5, 3, 7, "diprinter.config.misc.comment.AuraRadius");

        public static final List<IConfigBase> OPTIONS = List.of(
                OPEN_GUI_KEY,
                BREAKING_ASSISTANCE_BLOCK_WITH_BEST_TOOL,
                ASSISTANCE_BLOCK_EASY_TO_BREAK,
                PRINT_DIK_FIRST_WHEN_BOTH_ENABLED,
                PLACEMENT_DELAY,
                ROTATE_PLAYER,
                DIK_LENGTH,
                AURA_RADIUS
        );
    }

    @Environment(EnvType.CLIENT)
    public static class Render {
        /**
         * Both preview toggles start enabled.
         */
        public static final TranslatableConfigBoolean PREVIEW_STRUCTURE = new TranslatableConfigBoolean("diprinter.config.render.name.PreviewStructure", true, "diprinter.config.render.comment.PreviewStructure");
        public static final TranslatableConfigBoolean PREVIEW_AURA = new TranslatableConfigBoolean("diprinter.config.render.name.PreviewAura", true, "diprinter.config.render.comment.PreviewAura");

        public static final List<IConfigBase> OPTIONS = List.of(
                PREVIEW_STRUCTURE,
                PREVIEW_AURA
        );
    }

    @Override
    public void load()
    {
        File configFile = ClientMain.CONFIG_DIR.resolve(CONFIG_FILE_NAME).toFile();

        // If the file is missing, is not a regular file, fails to parse or is not a JSON object,
        // nothing is read and every option keeps its current value.
        if (configFile.exists() && configFile.isFile())
        {
            JsonElement element = JsonUtils.parseJsonFile(configFile);
            if (element != null && element.isJsonObject())
            {
                JsonObject root = element.getAsJsonObject();

                // Each category is read from the member with the same name that save writes, so
                // these three strings must match those in save.
                ConfigUtils.readConfigBase(root, "Construction", Construction.OPTIONS);
                ConfigUtils.readConfigBase(root, "Misc", Misc.OPTIONS);
                ConfigUtils.readConfigBase(root, "Render", Render.OPTIONS);
            }
        }
    }

    @Override
    public void save()
    {
        File dir = ClientMain.CONFIG_DIR.toFile();

        // The directory is created when absent so that writing the file does not fail on a first
        // run.
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        // Built from scratch on each save, so the written file holds exactly the three categories
        // and replaces any earlier content.
        JsonObject root = new JsonObject();

        ConfigUtils.writeConfigBase(root, "Construction", Construction.OPTIONS);
        ConfigUtils.writeConfigBase(root, "Misc", Misc.OPTIONS);
        ConfigUtils.writeConfigBase(root, "Render", Render.OPTIONS);

        JsonUtils.writeJsonToFile(root, dir.toPath().resolve(CONFIG_FILE_NAME).toFile());
    }
}
