// Stand-in for Minecraft's BlockPos: an immutable block position and its packet codec.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2338 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>() {
        @Override public class_2338 decode(ByteBuf buf) { return new class_2338(buf.readInt(), buf.readInt(), buf.readInt()); }
        // Writes three ints, twelve bytes, where the game packs the position into one long.
        @Override public void encode(ByteBuf buf, class_2338 pos) { buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z); }
    };
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    @Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
    /**
     * Prints bare numbers; the game labels x, y and z.
     */
    @Override public String toString() { return x + " " + y + " " + z; }
}
