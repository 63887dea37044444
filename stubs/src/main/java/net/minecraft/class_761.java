// Stand-in for Minecraft's client/render/WorldRenderer: only the class, for WorldRendererMixin.
package net.minecraft;

public class class_761 {
}
