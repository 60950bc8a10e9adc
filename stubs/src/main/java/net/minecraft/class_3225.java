// Stand-in for Minecraft's ServerPlayerInteractionManager: the server breaks a block at once.
package net.minecraft;

public class class_3225 {
    private final class_3222 player;

    class_3225(class_3222 player) { this.player = player; }

    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || state.method_26214(world, pos) < 0) {
            return false;
        }
        return world.method_8501(pos, class_2246.field_10124.method_9564());
    }
}
