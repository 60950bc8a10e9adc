// Stand-in for malilib's GuiBase, written from this mod's calls: opening a screen.
package fi.dy.masa.malilib.gui;

import net.minecraft.class_310;
import net.minecraft.class_437;

public class GuiBase {
    public static void openGui(class_437 gui) { class_310.method_1551().method_1507(gui); }
}
