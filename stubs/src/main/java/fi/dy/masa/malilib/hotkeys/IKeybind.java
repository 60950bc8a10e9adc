// Stand-in for malilib's IKeybind: a key combination such as "D,C" and its callback.
package fi.dy.masa.malilib.hotkeys;

public interface IKeybind {
    void setCallback(IHotkeyCallback callback);
    String getStringValue();
    void setValueFromString(String value);
}
