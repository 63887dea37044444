// Stand-in for Minecraft's client/render/BufferRenderer: "draws" a built buffer by recording it in RenderLog.
package net.minecraft;

public class class_286 {
    public static void method_43433(class_9801 buffer) { // drawWithGlobalProgram
        if (buffer.closed) throw new IllegalStateException("Buffer has already been used");
        RenderLog.add(new RenderLog.Mesh(buffer.mode, buffer.format, null, buffer.vertices));
        buffer.close();
    }
}
