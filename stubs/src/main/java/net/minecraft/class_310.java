// Stand-in for Minecraft's MinecraftClient: the player, world, interaction manager and open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }
    /**
     * Only stores the screen; the game also removes the old screen and initialises the new one.
     */
    public void method_1507(class_437 screen) { field_1755 = screen; }
}
