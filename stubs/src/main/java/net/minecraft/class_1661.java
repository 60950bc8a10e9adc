// Stand-in for Minecraft's PlayerInventory: 36 main slots and the selected one.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
    public final class_2371<class_1799> field_7547 =
            new class_2371<>(Collections.nCopies(36, class_1799.field_8037).toArray(new class_1799[0]));
    public int field_7545;

    public class_1799 method_7391() { return field_7547.get(field_7545); }
}
