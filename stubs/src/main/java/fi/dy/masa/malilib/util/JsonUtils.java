// Stand-in for malilib's JsonUtils, written from this mod's calls: a JSON file read and written.
package fi.dy.masa.malilib.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;

public class JsonUtils {
    /** Null when the file can't be read or isn't JSON. */
    public static JsonElement parseJsonFile(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return JsonParser.parseReader(reader);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static boolean writeJsonToFile(JsonObject root, File file) {
        try {
            Files.writeString(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(root));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
