// Stand-in for Minecraft's Entity: position, rotation and world.
package net.minecraft;

public abstract class class_1297 {
    public float field_5982;
    public float field_6004;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    protected class_1297(class_1937 world) { this.world = world; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    /**
     * Eye height is fixed at 1.62, a standing player's; Minecraft uses each entity's own eye
     * height from its type and pose.
     */
    public class_243 method_33571() { return new class_243(x, y + 1.62, z); }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /** Yaw 0 faces south, 90 west, 180 north, 270 east. */
    public class_2350 method_5735() {
        class_2350[] byQuarter = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return byQuarter[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }
}
