// Stand-in for the game's RenderSystem: render-state calls do nothing here.
package com.mojang.blaze3d.systems;

import net.minecraft.class_10156;
import net.minecraft.class_10366;
import net.minecraft.class_5944;
import org.joml.Matrix4f;

public final class RenderSystem {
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

    /** A stand-in renderer has no program, so there is none to return. */
    public static class_5944 setShader(class_10156 key) {
        return null;
    }

    public static void setShaderColor(float r, float g, float b, float a) {}

    public static void setProjectionMatrix(Matrix4f matrix, class_10366 type) {}
}
