// Stand-in for Minecraft's client/Keyboard: the clipboard, and key input routed to the open screen.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    private String clipboard = "";

    public String method_1460() { return clipboard; } // getClipboard
    public void method_1455(String s) { clipboard = s; } // setClipboard

    /** KeyboardMixin posts its KeyEvent at this method's head; then the key reaches the screen. */
    public void method_1466(long window, int key, int scancode, int action, int modifiers) { // onKey
        GLFW.setPressed(key, false, action != GLFW.GLFW_RELEASE);
        class_437 screen = class_310.method_1551().field_1755;
        // Only presses reach the screen here; the game passes key repeats too.
        if (screen != null && action == GLFW.GLFW_PRESS) screen.method_25404(key, scancode, modifiers);
    }
}
