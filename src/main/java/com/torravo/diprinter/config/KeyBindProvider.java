/*
 * Connects the mod's hotkeys to malilib. One shared instance, registered in ClientMain, adds the
 * five keybinds to the input manager so key presses reach them, and lists them under two hotkey
 * categories for the mod. bindCallbacks attaches the only custom action, opening the config
 * screen, to the open-GUI key.
 */
package com.torravo.diprinter.config;

import com.torravo.diprinter.ClientMain;
import com.torravo.diprinter.gui.ConfigScreen;

import fi.dy.masa.malilib.hotkeys.IKeybindManager;
import fi.dy.masa.malilib.hotkeys.IKeybindProvider;
import fi.dy.masa.malilib.hotkeys.KeyAction;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class KeyBindProvider implements IKeybindProvider {
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final KeyBindProvider INSTANCE = new KeyBindProvider();

    private KeyBindProvider() { }

    public static KeyBindProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void addKeysToMap(IKeybindManager inputManager) {
        // Only keybinds added here are checked on key input; the four construction toggles follow
        // the open-GUI key.
        inputManager.addKeybindToMap(Configs.Misc.OPEN_GUI_KEY.getKeybind());
        inputManager.addKeybindToMap(Configs.Construction.DIK_CONSTRUCTION.getKeybind());
        inputManager.addKeybindToMap(Configs.Construction.BETA_CONSTRUCTION.getKeybind());
        inputManager.addKeybindToMap(Configs.Construction.DIK_AURA.getKeybind());
        inputManager.addKeybindToMap(Configs.Construction.BETA_AURA.getKeybind());
    }

    @Override
    public void addHotkeys(IKeybindManager inputManager) {
        inputManager.addHotkeysForCategory(
            ClientMain.MOD_NAME, 
            "diprinter.hotkeys.category.main", 
            List.of(Configs.Misc.OPEN_GUI_KEY)
        );
        
        inputManager.addHotkeysForCategory(
            ClientMain.MOD_NAME, 
            "diprinter.hotkeys.category.construction", 
            List.of(
                Configs.Construction.DIK_CONSTRUCTION,
                Configs.Construction.BETA_CONSTRUCTION,
                Configs.Construction.DIK_AURA,
                Configs.Construction.BETA_AURA
            )
        );
    }
    
    public static void bindCallbacks() {
        // Sets a callback that reacts only to PRESS by opening ConfigScreen with field_1755 of the
        // instance from class_310.method_1551(). It returns true to report the press as handled,
        // and false for any other action so that action is not reported as handled.
        Configs.Misc.OPEN_GUI_KEY.getKeybind().setCallback((action, key) -> {
            if (action == KeyAction.PRESS) {
                ConfigScreen.open(class_310.method_1551().field_1755);
                return true;
            }
            return false;
        });
    }
}
