// Stand-in for Minecraft's client/util/ObjectAllocator: passed through WorldRenderer.render, unused.
package net.minecraft;

public class class_9922 {
}
