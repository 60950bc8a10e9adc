// Stand-in for malilib's ConfigBoolean, written from this mod's calls.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigBoolean extends ConfigBase {
    private boolean value;

    public ConfigBoolean(String name, boolean defaultValue, String comment) {
        super(name, comment);
        this.value = defaultValue;
    }

    public boolean getBooleanValue() { return value; }
    /**
     * Stores the value only; malilib's ConfigBoolean also runs its value-changed callback when the
     * value changes.
     */
    public void setBooleanValue(boolean value) { this.value = value; }
    @Override public String getStringValue() { return String.valueOf(value); }
    @Override public void setValueFromString(String value) { this.value = Boolean.parseBoolean(value); }
    @Override public JsonElement getAsJsonElement() { return new JsonPrimitive(value); }

    @Override
    public void setValueFromJsonElement(JsonElement element) {
        this.value = element.getAsJsonPrimitive().getAsBoolean();
    }
}
