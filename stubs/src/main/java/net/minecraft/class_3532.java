// Stand-in for Minecraft's util/math/MathHelper: the clamps, lerps and trigonometry the project calls.
package net.minecraft;

public class class_3532 {
    public static final float field_29847 = (float) (Math.PI / 180.0); // RADIANS_PER_DEGREE
    public static int method_15340(int v, int min, int max) { return Math.max(min, Math.min(max, v)); } // clamp
    public static double method_15350(double v, double min, double max) { return Math.max(min, Math.min(max, v)); } // clamp
    public static float method_15363(float v, float min, float max) { return Math.max(min, Math.min(max, v)); } // clamp
    /**
     * Exact Math.cos here; the game reads a sine table.
     */
    public static float method_15362(float v) { return (float) Math.cos(v); } // cos
    public static float method_15374(float v) { return (float) Math.sin(v); } // sin
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); } // lerp
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); } // lerp
}
