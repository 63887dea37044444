// Stand-in for Minecraft's client/render/BuiltBuffer: the vertices a BufferBuilder ended with.
package net.minecraft;

import java.util.List;

public class class_9801 implements AutoCloseable {
    public final class_293.class_5596 mode;
    public final class_293 format;
    public final List<RenderLog.Vertex> vertices;
    public boolean closed;

    public class_9801(class_293.class_5596 mode, class_293 format, List<RenderLog.Vertex> vertices) {
        this.mode = mode;
        this.format = format;
        this.vertices = vertices;
    }

    @Override
    public void close() {
        closed = true;
    }
}
