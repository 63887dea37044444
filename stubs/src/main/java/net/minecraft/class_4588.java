// Stand-in for Minecraft's client/render/VertexConsumer: takes vertices one at a time.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z); // vertex

    class_4588 method_1336(int r, int g, int b, int a); // color

    class_4588 method_22913(float u, float v); // texture

    public default class_4588 method_22915(float r, float g, float b, float a) { // color
        return method_1336((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    public default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { // vertex
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(p.x, p.y, p.z);
    }
}
