// Stand-in for malilib's StringUtils, written from this mod's calls: translation and a mod's version.
package fi.dy.masa.malilib.util;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1074;

public class StringUtils {
    public static String translate(String key, Object... args) { return class_1074.method_4662(key, args); }

    /** The version in the mod's fabric.mod.json, or "?" when no such mod is loaded. */
    public static String getModVersionString(String modId) {
        try {
            for (JsonObject mod : FabricLoader.getInstance().mods()) {
                if (modId.equals(mod.get("id").getAsString())) {
                    return mod.get("version").getAsString();
                }
            }
            return "?";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
