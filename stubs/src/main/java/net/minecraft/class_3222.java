// Stand-in for Minecraft's ServerPlayerEntity: the player as the server sees it.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(class_3218 world, class_1661 inventory) { super(world, inventory); }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
}
