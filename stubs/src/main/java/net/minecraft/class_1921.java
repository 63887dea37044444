// Stand-in for Minecraft's client/render/RenderLayer: a texture, draw mode and vertex format here.
package net.minecraft;

public class class_1921 {
    public final class_2960 texture;
    private final class_293.class_5596 drawMode;
    private final class_293 vertexFormat;

    public class_1921(class_2960 texture, class_293.class_5596 drawMode, class_293 vertexFormat) {
        this.texture = texture;
        this.drawMode = drawMode;
        this.vertexFormat = vertexFormat;
    }

    public static class_1921 method_62277(class_2960 texture) { // getGuiTextured
        return new class_1921(texture, class_293.class_5596.field_27382, class_290.field_1575);
    }

    public class_293.class_5596 method_23033() { return drawMode; } // getDrawMode
    public class_293 method_23031() { return vertexFormat; } // getVertexFormat

    /** Records the buffer in RenderLog with this layer's texture. */
    public void method_60895(class_9801 buffer) { // draw
        if (buffer.closed) throw new IllegalStateException("Buffer has already been used");
        RenderLog.add(new RenderLog.Mesh(buffer.mode, buffer.format, texture, buffer.vertices));
        buffer.close();
    }
}
