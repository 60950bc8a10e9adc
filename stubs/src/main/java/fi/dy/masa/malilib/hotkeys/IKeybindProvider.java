// Stand-in for malilib's IKeybindProvider: hands a mod's keybinds to the manager.
package fi.dy.masa.malilib.hotkeys;

public interface IKeybindProvider {
    void addKeysToMap(IKeybindManager manager);
    void addHotkeys(IKeybindManager manager);
}
