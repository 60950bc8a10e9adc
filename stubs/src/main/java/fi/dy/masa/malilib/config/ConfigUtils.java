// Stand-in for malilib's ConfigUtils: options read from and written to a JSON object under a group name.
package fi.dy.masa.malilib.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class ConfigUtils {
    public static void readConfigBase(JsonObject root, String category, List<? extends IConfigBase> options) {
        JsonElement group = root.get(category);
        if (group == null || !group.isJsonObject()) {
            return;
        }
        for (IConfigBase option : options) {
            JsonElement value = group.getAsJsonObject().get(option.getName());
            try {
                if (value != null) {
                    option.setValueFromJsonElement(value);
                }
            } catch (RuntimeException e) {
                // A value of the wrong kind leaves the option as it was.
            }
        }
    }

    public static void writeConfigBase(JsonObject root, String category, List<? extends IConfigBase> options) {
        JsonObject group = new JsonObject();
        for (IConfigBase option : options) {
            group.add(option.getName(), option.getAsJsonElement());
        }
        root.add(category, group);
    }
}
