// Stand-in for Minecraft's WorldRenderer: drawing a box records it and its colour for the frame; nothing is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761 {
    public static final List<String> DRAWN = new ArrayList<>();

    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
        double[] t = matrices.translation();
        double[] b = box.bounds;
        DRAWN.add(String.format("box %.1f %.1f %.1f %.1f %.1f %.1f color %.1f %.1f %.1f %.1f",
                b[0] + t[0], b[1] + t[1], b[2] + t[2], b[3] + t[0], b[4] + t[1], b[5] + t[2], red, green, blue, alpha));
    }
}
