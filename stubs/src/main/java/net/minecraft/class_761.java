// Stand-in for Minecraft's client/render/WorldRenderer: render (1.21.4 signature, no lightmap) draws nothing here.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    public int frames;

    public void method_22710(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
                             class_757 gameRenderer, Matrix4f positionMatrix, Matrix4f projectionMatrix) { // render
        frames++;
    }
}
