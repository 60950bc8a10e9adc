// Stand-in for malilib's IHotkey: an option with a keybind.
package fi.dy.masa.malilib.hotkeys;

public interface IHotkey {
    IKeybind getKeybind();
}
