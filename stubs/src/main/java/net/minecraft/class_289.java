// Stand-in for Minecraft's client/render/Tessellator: hands out BufferBuilders.
package net.minecraft;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();

    public static class_289 method_1348() { return INSTANCE; } // getInstance

    public class_287 method_60827(class_293.class_5596 mode, class_293 format) { // begin
        return new class_287(mode, format);
    }
}
