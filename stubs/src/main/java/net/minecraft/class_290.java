// Stand-in for Minecraft's client/render/VertexFormats.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293(); // POSITION_COLOR
    public static final class_293 field_1575 = new class_293(); // POSITION_TEXTURE_COLOR
}
