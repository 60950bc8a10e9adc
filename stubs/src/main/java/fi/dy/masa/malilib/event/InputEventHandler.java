// Stand-in for malilib's InputEventHandler, written from this mod's calls: the keybind manager and key presses.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.hotkeys.IHotkey;
import fi.dy.masa.malilib.hotkeys.IKeybind;
import fi.dy.masa.malilib.hotkeys.IKeybindManager;
import fi.dy.masa.malilib.hotkeys.IKeybindProvider;
import fi.dy.masa.malilib.hotkeys.KeybindMulti;

import java.util.ArrayList;
import java.util.List;

public class InputEventHandler implements IKeybindManager {
    private static final InputEventHandler INSTANCE = new InputEventHandler();
    private final List<IKeybind> keybinds = new ArrayList<>();

    public static IKeybindManager getKeybindManager() { return INSTANCE; }
    @Override public void registerKeybindProvider(IKeybindProvider provider) { provider.addKeysToMap(this); }
    @Override public void addKeybindToMap(IKeybind keybind) { keybinds.add(keybind); }

    @Override
    public void addHotkeysForCategory(String modName, String keyCategory, List<? extends IHotkey> hotkeys) {
        // Only the in-game hotkey list shows categories; there is none here.
    }

    /** Fires every keybind bound to the pressed combination; returns how many took it. */
    public static int onKeysPressed(String keys) {
        int fired = 0;
        for (IKeybind keybind : new ArrayList<>(INSTANCE.keybinds)) {
            if (((KeybindMulti) keybind).onKeysPressed(keys)) {
                fired++;
            }
        }
        return fired;
    }
}
