// Stand-in for Minecraft's client/render/BufferBuilder: collects vertices until end().
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    private final class_293.class_5596 mode;
    private final class_293 format;
    private final List<RenderLog.Vertex> vertices = new ArrayList<>();
    private boolean building = true;

    public class_287(class_293.class_5596 mode, class_293 format) {
        this.mode = mode;
        this.format = format;
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) { // vertex
        if (!building) throw new IllegalStateException("Not building!");
        // A missing colour or texture defaults to opaque white and 0, 0; the game's builder throws
        // when a vertex lacks an element its format needs.
        vertices.add(new RenderLog.Vertex(x, y, z, 0xFFFFFFFF, 0, 0));
        return this;
    }

    @Override
    public class_4588 method_1336(int r, int g, int b, int a) { // color
        int argb = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
        RenderLog.Vertex v = last();
        vertices.set(vertices.size() - 1, new RenderLog.Vertex(v.x(), v.y(), v.z(), argb, v.u(), v.v()));
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) { // texture
        RenderLog.Vertex l = last();
        vertices.set(vertices.size() - 1, new RenderLog.Vertex(l.x(), l.y(), l.z(), l.color(), u, v));
        return this;
    }

    private RenderLog.Vertex last() {
        if (!building || vertices.isEmpty()) throw new IllegalStateException("Not building!");
        return vertices.get(vertices.size() - 1);
    }

    /** Throws, as the game does, when no vertex was added. */
    public class_9801 method_60800() { // end
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        if (vertices.isEmpty()) throw new IllegalStateException("BufferBuilder was empty");
        return new class_9801(mode, format, List.copyOf(vertices));
    }
}
