/*
 * Bundles the matrix stack, the projection matrix and the partial-tick fraction for one world
 * render into a cancellable event; the constructor only stores the three values, and all three
 * fields stay public and writable.
 */
package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Posted when the world renders; matrix4f is the projection matrix.
 */
@Environment(EnvType.CLIENT)
public class Render3DEvent extends CancellableEvent {
    public class_4587 matrixStack;
    public Matrix4f matrix4f;
    public float tickDelta;

    public Render3DEvent(class_4587 matrixStack, Matrix4f matrix4f, float tickDelta) {
        this.matrixStack = matrixStack;
        this.matrix4f = matrix4f;
        this.tickDelta = tickDelta;
    }
}
