// Stand-in for Minecraft's I18n: translations from the en_us lang files on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_1074 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static String method_4662(String key, Object... args) {
        // A bad format string throws IllegalFormatException here; Minecraft's I18n returns a
        // format-error message instead.
        return String.format(TRANSLATIONS.getOrDefault(key, key), args);
    }

    /** Loads assets/NAMESPACE/lang/en_us.json, when there is one. */
    public static void load(String namespace) throws IOException {
        try (InputStream in = class_1074.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }
}
