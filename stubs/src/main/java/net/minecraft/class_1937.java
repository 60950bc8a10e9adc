// Stand-in for Minecraft's World: a block map (shared by the client and server worlds); absent positions are air.
package net.minecraft;

import java.util.Map;

public abstract class class_1937 {
    private final Map<class_2338, class_2680> blocks;
    private final boolean client;

    protected class_1937(Map<class_2338, class_2680> blocks, boolean client) {
        this.blocks = blocks;
        this.client = client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // Always true here, unlike the game, which returns false when the state did not change.
        return true;
    }

    public boolean method_8608() { return client; }
}
