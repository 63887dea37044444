// Stand-in for Minecraft's client/render/entity/EntityRenderDispatcher: renderHitbox draws the box edges as lines.
package net.minecraft;

public class class_898 {
    /** The entity's bounding box, relative to the entity, as 12 edges (24 vertices) in the given colour. */
    public static void method_3956(class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta,
                                   float red, float green, float blue) { // renderHitbox
        class_238 bb = entity.method_5829();
        double ox = entity.method_23317(), oy = entity.method_23318(), oz = entity.method_23321();
        drawBox(matrices, vertices, bb.field_1323 - ox, bb.field_1322 - oy, bb.field_1321 - oz,
                bb.field_1320 - ox, bb.field_1325 - oy, bb.field_1324 - oz, red, green, blue);
    }

    private static void drawBox(class_4587 matrices, class_4588 vertices, double x1, double y1, double z1,
                                double x2, double y2, double z2, float r, float g, float b) {
        double[][] c = new double[8][];
        for (int i = 0; i < 8; i++)
            c[i] = new double[]{(i & 1) == 0 ? x1 : x2, (i & 2) == 0 ? y1 : y2, (i & 4) == 0 ? z1 : z2};
        for (int i = 0; i < 8; i++) {
            for (int bit = 1; bit < 8; bit <<= 1) {
                int j = i | bit;
                if (j == i) continue;
                line(matrices, vertices, c[i], r, g, b);
                line(matrices, vertices, c[j], r, g, b);
            }
        }
    }

    private static void line(class_4587 matrices, class_4588 vertices, double[] p, float r, float g, float b) {
        vertices.method_22918(matrices.method_23760().method_23761(), (float) p[0], (float) p[1], (float) p[2])
                .method_22915(r, g, b, 1.0F);
    }
}
