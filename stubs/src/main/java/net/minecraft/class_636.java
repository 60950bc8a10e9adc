// Stand-in for Minecraft's ClientPlayerInteractionManager: right-click placing and client-side breaking progress.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_636 {
    private class_2338 breakingPos;
    private float progress;

    /** Fires UseBlockCallback first, as Fabric does; on PASS a held block is placed at or beside the hit block. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        class_1937 world = player.method_37908();
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        class_1799 stack = player.method_5998(hand);
        if (result != class_1269.field_5811 || !(stack.method_7909() instanceof class_1747 item)) {
            return result;
        }
        class_2338 pos = hitResult.method_17777();
        if (!world.method_8320(pos).method_45474()) {
            pos = pos.method_10093(hitResult.method_17780());
            if (!world.method_8320(pos).method_45474()) {
                return class_1269.field_5814;
            }
        }
        world.method_8501(pos, item.method_7711().method_9564());
        stack.method_7934(1);
        return class_1269.field_5812;
    }

    /** Each call adds the held stack's speed over the hardness, as the game does for a fitting tool. */
    public boolean method_2902(class_2338 pos, class_2350 direction) {
        class_746 player = class_310.method_1551().field_1724;
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        float hardness = state.method_26214(world, pos);
        if (state.method_26215() || hardness < 0) {
            return false;
        }
        if (!pos.equals(breakingPos)) {
            breakingPos = pos;
            progress = 0;
        }
        // Always divides by 30; the game divides by 100 when the block needs a tool the held stack
        // cannot harvest with.
        progress += hardness == 0 ? 1 : player.method_6047().method_7924(state) / hardness / 30;
        if (progress >= 1) {
            world.method_8501(pos, class_2246.field_10124.method_9564());
            breakingPos = null;
        }
        return true;
    }
}
