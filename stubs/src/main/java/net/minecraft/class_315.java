// Stand-in for Minecraft's client/option/GameOptions: key bindings, perspective, gamma and menu blur.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1894 = new class_304('W'); // forwardKey
    public final class_304 field_1881 = new class_304('S'); // backKey
    public final class_304 field_1913 = new class_304('A'); // leftKey
    public final class_304 field_1849 = new class_304('D'); // rightKey
    public final class_304 field_1903 = new class_304(GLFW.GLFW_KEY_SPACE); // jumpKey
    public final class_304 field_1832 = new class_304(GLFW.GLFW_KEY_LEFT_SHIFT); // sneakKey
    public final class_304 field_1886 = new class_304(-100); // attackKey
    public final class_304 field_1904 = new class_304(-99); // useKey
    private final class_7172<Double> gamma = new class_7172<>();
    private final class_7172<Integer> menuBlur = new class_7172<>();
    private class_5498 perspective = class_5498.field_26664;
    public int viewDistance = 12;

    /**
     * The field is returned unclamped; the game caps it by the server's view distance when one is
     * set.
     */
    public int method_38521() { return viewDistance; } // getClampedViewDistance
    public class_5498 method_31044() { return perspective; } // getPerspective
    public void method_31043(class_5498 p) { perspective = p; } // setPerspective
    public class_7172<Double> method_42473() { return gamma; } // getGamma
    public class_7172<Integer> method_57702() { return menuBlur; } // getMenuBackgroundBlurriness
}
