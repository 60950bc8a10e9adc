// Stand-in for Minecraft's Item: an item kind, found by id, and the tool kind it mines fast with.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<String, class_1792> BY_ID = new HashMap<>();
    private final String id;
    private final String tool;

    class_1792(String id, String tool) {
        this.id = id;
        this.tool = tool;
        BY_ID.put(id, this);
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        return tool != null && tool.equals(state.method_26204().tool) ? 8.0F : 1.0F;
    }

    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return id; }
}
