// Stand-in for Minecraft's Items: air, a pickaxe and a shovel; block items come with their blocks.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = class_2246.field_10124.method_8389();
    public static final class_1792 field_8377 = new class_1792("diamond_pickaxe", "pickaxe");
    public static final class_1792 field_8250 = new class_1792("diamond_shovel", "shovel");
}
