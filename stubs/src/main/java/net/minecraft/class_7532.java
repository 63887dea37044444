// Stand-in for Minecraft's client/gui/PlayerSkinDrawer: records the head as a texture drawn (id = the skin).
package net.minecraft;

public class class_7532 {
    public static void method_52722(class_332 context, class_8685 skin, int x, int y, int size) { // draw
        context.record(skin, x, y, x + size, y + size);
    }
}
