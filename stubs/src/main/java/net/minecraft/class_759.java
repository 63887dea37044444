// Stand-in for Minecraft's client/render/item/HeldItemRenderer: only the class, for HeldItemRendererMixin.
package net.minecraft;

public class class_759 {
}
