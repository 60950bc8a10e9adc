// Stand-in for malilib's ConfigBooleanHotkeyed, written from this mod's calls: a toggle that its keybind flips.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.KeybindMulti;

public class ConfigBooleanHotkeyed extends ConfigBoolean implements IHotkey {
    private final IKeybind keybind;

    public ConfigBooleanHotkeyed(String name, boolean defaultValue, String defaultHotkey, String comment) {
        super(name, defaultValue, comment);
        this.keybind = new KeybindMulti(defaultHotkey);
        this.keybind.setCallback((action, key) -> {
            setBooleanValue(!getBooleanValue());
            return true;
        });
    }

    @Override public IKeybind getKeybind() { return keybind; }

    @Override
    public JsonElement getAsJsonElement() {
        JsonObject obj = new JsonObject();
        obj.add("enabled", super.getAsJsonElement());
        obj.addProperty("hotkey", keybind.getStringValue());
        return obj;
    }

    @Override
    public void setValueFromJsonElement(JsonElement element) {
        // A missing enabled or hotkey entry throws here, while malilib's version checks for each
        // entry and warns instead.
        JsonObject obj = element.getAsJsonObject();
        super.setValueFromJsonElement(obj.get("enabled"));
        keybind.setValueFromString(obj.get("hotkey").getAsString());
    }
}
