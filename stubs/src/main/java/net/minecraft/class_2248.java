// Stand-in for Minecraft's Block: a block kind with hardness, a replaceable flag and the tool that mines it fast.
package net.minecraft;

public class class_2248 implements class_1935 {
    final String id;
    final float hardness;
    final boolean replaceable;
    final String tool;
    private final class_2680 state = new class_2680(this);
    private final class_1792 item;

    class_2248(String id, float hardness, boolean replaceable, String tool) {
        this.id = id;
        this.hardness = hardness;
        this.replaceable = replaceable;
        this.tool = tool;
        this.item = id.equals("air") ? new class_1792(id, null) : new class_1747(this);
    }

    public class_2680 method_9564() { return state; }
    @Override public class_1792 method_8389() { return item; }
    @Override public String toString() { return id; }
}
