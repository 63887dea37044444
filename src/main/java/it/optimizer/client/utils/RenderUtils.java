package it.optimizer.client.utils;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10142;
import net.minecraft.class_10366;
import net.minecraft.class_1041;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Immediate-mode drawing helpers: rounded rectangles for the GUI, boxes and lines for the world.
 * Everything is drawn at once with the position-colour shader, so it lands in call order.
 */
@Environment(EnvType.CLIENT)
public final class RenderUtils {
    /** Box corner i is (x1 or x2, y1 or y2, z1 or z2) by bits 1, 2 and 4 of i. */
    private static final int[][] BOX_FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}};
    private static final int[][] BOX_EDGES = {{0, 1}, {2, 3}, {4, 5}, {6, 7}, {0, 2}, {1, 3}, {4, 6}, {5, 7}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};

    public static void renderRoundedQuad(class_4587 matrices, Color color, double x1, double y1, double x2, double y2, double radius, double samples) {
        renderRoundedQuad(matrices, color, x1, y1, x2, y2, radius, radius, radius, radius, samples);
    }

    /**
     * Radii are top left, top right, bottom left, bottom right; each is capped at half the smaller
     * side. samples is the number of segments per rounded corner.
     */
    public static void renderRoundedQuad(class_4587 matrices, Color color, double x1, double y1, double x2, double y2,
                                         double topLeft, double topRight, double bottomLeft, double bottomRight, double samples) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        double maxRadius = Math.min(x2 - x1, y2 - y1) / 2;
        int steps = Math.max(1, (int) samples);
        // Corners counter-clockwise on screen from the top left, each swept through 90 degrees.
        double[] radii = {topLeft, bottomLeft, bottomRight, topRight};
        double[] startAngles = {270, 180, 90, 0};
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27381, class_290.field_1576);
        for (int i = 0; i < 4; i++) {
            double r = Math.max(0, Math.min(radii[i], maxRadius));
            double cx = i < 2 ? x1 + r : x2 - r;
            double cy = i == 0 || i == 3 ? y1 + r : y2 - r;
            int count = r > 0 ? steps : 0;
            for (int s = 0; s <= count; s++) {
                double angle = Math.toRadians(startAngles[i] - 90.0 * s / steps);
                vertex(builder, matrix, color, cx + Math.cos(angle) * r, cy + Math.sin(angle) * r, 0);
            }
        }
        draw(builder);
    }

    /** Draws an item scaled from 16 px to size px with its top left corner at x, y. */
    public static void drawItem(class_332 context, class_1799 stack, int x, int y, float size, int z) {
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(x, y, z);
        matrices.method_22905(size / 16f, size / 16f, 1f);
        context.method_51427(stack, 0, 0);
        matrices.method_22909();
    }

    public static class_4184 getCamera() {
        class_310 mc = class_310.method_1551();
        return mc.field_1773 == null ? null : mc.field_1773.method_19418();
    }

    public static class_243 getCameraPos() {
        class_4184 camera = getCamera();
        return camera == null ? new class_243(0, 0, 0) : camera.method_19326();
    }

    /** Pushes the stack and lines it up with the camera, so boxes can be drawn in world coordinates; pop after. */
    public static void pushCameraAligned(class_4587 ms, class_4184 cam) {
        class_243 camPos = cam.method_19326();
        ms.method_22903();
        ms.method_22907(class_7833.field_40714.rotationDegrees(cam.method_19329()));
        ms.method_22907(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180.0f));
        ms.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);
    }

    public static void renderFilledBox(class_4587 matrices, double x1, double y1, double z1, double x2, double y2, double z2, Color color) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        double[][] corners = boxCorners(x1, y1, z1, x2, y2, z2);
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        for (int[] face : BOX_FACES) {
            for (int corner : face) {
                vertex(builder, matrix, color, corners[corner][0], corners[corner][1], corners[corner][2]);
            }
        }
        draw(builder);
    }

    public static void renderOutlineBox(class_4587 matrices, double x1, double y1, double z1, double x2, double y2, double z2, Color color) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        double[][] corners = boxCorners(x1, y1, z1, x2, y2, z2);
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        for (int[] edge : BOX_EDGES) {
            for (int corner : edge) {
                vertex(builder, matrix, color, corners[corner][0], corners[corner][1], corners[corner][2]);
            }
        }
        draw(builder);
    }

    public static void renderLine(class_4587 matrices, Color color, class_243 from, class_243 to) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        vertex(builder, matrix, color, from.field_1352, from.field_1351, from.field_1350);
        vertex(builder, matrix, color, to.field_1352, to.field_1351, to.field_1350);
        draw(builder);
    }

    /** Puts back the GUI's orthographic projection, for example after world drawing replaced it. */
    public static void scaledProjection() {
        class_1041 window = class_310.method_1551().method_22683();
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0, window.method_4486(), window.method_4502(), 0, 1000, 21000), class_10366.field_54954);
    }

    private static double[][] boxCorners(double x1, double y1, double z1, double x2, double y2, double z2) {
        double[][] corners = new double[8][];
        for (int i = 0; i < 8; i++) {
            corners[i] = new double[] {(i & 1) == 0 ? x1 : x2, (i & 2) == 0 ? y1 : y2, (i & 4) == 0 ? z1 : z2};
        }
        return corners;
    }

    private static void vertex(class_287 builder, Matrix4f matrix, Color color, double x, double y, double z) {
        builder.method_22918(matrix, (float) x, (float) y, (float) z).method_1336(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    private static void draw(class_287 builder) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(class_10142.field_53876);
        class_286.method_43433(builder.method_60800());
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
