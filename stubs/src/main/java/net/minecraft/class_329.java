// Stand-in for Minecraft's client/gui/hud/InGameHud: the chat HUD; InGameHudMixin hooks its render.
package net.minecraft;

public class class_329 {
    private final class_338 chat = new class_338();

    public class_338 method_1743() { return chat; } // getChatHud
    public void method_1753(class_332 context, class_9779 tickCounter) {} // render
    public void method_55800(class_332 context, class_9779 tickCounter) {} // renderOverlayMessage
}
