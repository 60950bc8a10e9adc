// Stand-in for malilib's IConfigBase, written from this mod's calls: a named option stored as JSON.
package fi.dy.masa.malilib.config;

import com.google.gson.JsonElement;

public interface IConfigBase {
    String getName();
    String getComment();
    String getPrettyName();
    String getConfigGuiDisplayName();
    JsonElement getAsJsonElement();
    void setValueFromJsonElement(JsonElement element);
    String getStringValue();
    void setValueFromString(String value);
}
