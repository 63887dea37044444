// Stand-in for Minecraft's client/gui/Element: input handlers, unhandled by default.
package net.minecraft;

/**
 * Only these handlers exist here; the game's Element also declares focus and mouse-over methods.
 */
public interface class_364 {
    default void method_16014(double mouseX, double mouseY) {} // mouseMoved
    default boolean method_25400(char chr, int modifiers) { return false; } // charTyped
    default boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { return false; } // mouseScrolled
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; } // mouseClicked
    default boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) { return false; } // mouseDragged
    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; } // keyPressed
    default boolean method_25406(double mouseX, double mouseY, int button) { return false; } // mouseReleased
}
