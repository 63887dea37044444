// Stand-in for the game's RenderSystem: render-state calls do nothing here; the shader colour, shader and projection are kept.
package com.mojang.blaze3d.systems;

import net.minecraft.class_10156;
import net.minecraft.class_10366;
import net.minecraft.class_5944;
import org.joml.Matrix4f;

public final class RenderSystem {
    public static Matrix4f projection = new Matrix4f();
    public static class_10366 projectionType;
    public static class_10156 shader;
    public static float[] shaderColor = {1, 1, 1, 1};

    private RenderSystem() {}

    public static void defaultBlendFunc() {}
    public static void depthMask(boolean mask) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void enableCull() {}
    public static void disableCull() {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void disableScissor() {}

    /** Keeps the key; a stand-in renderer has no program, so there is none to return. */
    public static class_5944 setShader(class_10156 key) {
        shader = key;
        return null;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[]{r, g, b, a};
    }

    public static void setProjectionMatrix(Matrix4f matrix, class_10366 type) {
        projection = new Matrix4f(matrix);
        projectionType = type;
    }
}
