// Stand-in for malilib's KeyAction.
package fi.dy.masa.malilib.hotkeys;

public enum KeyAction {
    PRESS, RELEASE, BOTH
}
