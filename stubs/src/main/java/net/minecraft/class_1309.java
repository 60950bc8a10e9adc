// Stand-in for Minecraft's LivingEntity: body and head rotation.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6220;
    public float field_6241;
    public float field_6259;

    protected class_1309(class_1937 world) { super(world); }
}
