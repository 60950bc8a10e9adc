// Stand-in for malilib's ConfigFloat, written from this mod's calls: a value held to its bounds.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigFloat extends ConfigBase {
    private final float minValue;
    private final float maxValue;
    private float value;

    public ConfigFloat(String name, float defaultValue, float minValue, float maxValue, String comment) {
        super(name, comment);
        this.minValue = minValue;
        this.maxValue = maxValue;
        setFloatValue(defaultValue);
    }

    public float getFloatValue() { return value; }
    public void setFloatValue(float value) { this.value = Math.max(minValue, Math.min(maxValue, value)); }
    @Override public String getStringValue() { return String.valueOf(value); }
    /**
     * Text that is not a number throws here; malilib's ConfigFloat catches it, warns, and keeps
     * the old value.
     */
    @Override public void setValueFromString(String value) { setFloatValue(Float.parseFloat(value)); }
    @Override public JsonElement getAsJsonElement() { return new JsonPrimitive(value); }
    @Override public void setValueFromJsonElement(JsonElement element) { setFloatValue(element.getAsFloat()); }
}
