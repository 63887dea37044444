// Stand-in for Minecraft's client/Mouse: mouse button input (MouseMixin posts its MouseButtonEvent at the head of onMouseButton).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    public void method_1601(long window, int button, int action, int mods) { // onMouseButton
        GLFW.setPressed(button, true, action != GLFW.GLFW_RELEASE);
    }
}
