// Stand-in for malilib's ConfigHotkey, written from this mod's calls: an option that is a key combination.
package fi.dy.masa.malilib.config.options;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.KeybindMulti;

public class ConfigHotkey extends ConfigBase implements IHotkey {
    private final IKeybind keybind;

    public ConfigHotkey(String name, String defaultStorageString, String comment) {
        super(name, comment);
        this.keybind = new KeybindMulti(defaultStorageString);
    }

    @Override public IKeybind getKeybind() { return keybind; }
    @Override public String getStringValue() { return keybind.getStringValue(); }
    @Override public void setValueFromString(String value) { keybind.setValueFromString(value); }
    @Override public JsonElement getAsJsonElement() { return new JsonPrimitive(keybind.getStringValue()); }

    @Override
    public void setValueFromJsonElement(JsonElement element) {
        // Takes only a JSON string; malilib's version also reads a keys-and-settings object and
        // warns on other kinds.
        keybind.setValueFromString(element.getAsJsonPrimitive().getAsString());
    }
}
