// Stand-in for malilib's ConfigInteger, written from this mod's calls: a value held to its bounds.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigInteger extends ConfigBase {
    private final int minValue;
    private final int maxValue;
    private int value;

    public ConfigInteger(String name, int defaultValue, int minValue, int maxValue, String comment) {
        super(name, comment);
        this.minValue = minValue;
        this.maxValue = maxValue;
        setIntegerValue(defaultValue);
    }

    public int getIntegerValue() { return value; }
    public void setIntegerValue(int value) { this.value = Math.max(minValue, Math.min(maxValue, value)); }
    @Override public String getStringValue() { return String.valueOf(value); }
    /**
     * Text that is not an integer throws here; malilib's ConfigInteger catches it, warns, and
     * keeps the value.
     */
    @Override public void setValueFromString(String value) { setIntegerValue(Integer.parseInt(value)); }
    @Override public JsonElement getAsJsonElement() { return new JsonPrimitive(value); }
    @Override public void setValueFromJsonElement(JsonElement element) { setIntegerValue(element.getAsInt()); }
}
