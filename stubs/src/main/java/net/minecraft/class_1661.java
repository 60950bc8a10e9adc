// Stand-in for Minecraft's PlayerInventory: 36 main slots, the off hand and the selected hotbar slot.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
    public final class_2371<class_1799> field_7547 =
            new class_2371<>(Collections.nCopies(36, class_1799.field_8037).toArray(new class_1799[0]));
    public final class_2371<class_1799> field_7544 = new class_2371<>(class_1799.field_8037);
    public int field_7545;

    public static int method_7368() { return 9; }

    /** As in the game, a selected slot outside the hotbar holds nothing. */
    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < method_7368() ? field_7547.get(field_7545) : class_1799.field_8037; }
}
