// Stand-in for Minecraft's PlayerEntity: inventory, hands and messages, which are printed.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory;

    protected class_1657(class_1937 world, class_1661 inventory) {
        super(world);
        this.inventory = inventory;
    }

    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6047() { return inventory.method_7391(); }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : inventory.field_7544.get(0);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Ignores overlay; the game shows such messages above the hotbar.
        System.out.println("message: " + message.getString());
    }
}
