// Stand-in for Minecraft's client/texture/AbstractTexture.
package net.minecraft;

public class class_1044 implements AutoCloseable {
    @Override
    public void close() {}
}
