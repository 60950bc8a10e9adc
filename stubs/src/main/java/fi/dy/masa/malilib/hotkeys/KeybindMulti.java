// Stand-in for malilib's KeybindMulti, written from this mod's calls: fires its callback when its keys are pressed.
package fi.dy.masa.malilib.hotkeys;

public class KeybindMulti implements IKeybind {
    private String keys;
    private IHotkeyCallback callback;

    public KeybindMulti(String keys) { setValueFromString(keys); }
    @Override public void setCallback(IHotkeyCallback callback) { this.callback = callback; }
    @Override public String getStringValue() { return keys; }
    @Override public void setValueFromString(String value) { this.keys = value.replace(" ", "").toUpperCase(); }

    /** Returns whether the pressed combination is this keybind's and its callback took it. */
    public boolean onKeysPressed(String pressed) {
        return !keys.isEmpty() && keys.equals(pressed.replace(" ", "").toUpperCase())
                && callback != null && callback.onKeyAction(KeyAction.PRESS, this);
    }
}
