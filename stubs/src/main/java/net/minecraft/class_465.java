// Stand-in for Minecraft's client/gui/screen/ingame/HandledScreen: a screen over a screen handler.
package net.minecraft;

import it.optimizer.client.mixin.HandledScreenMixin;

public class class_465<T extends class_1703> extends class_437 implements HandledScreenMixin {
    protected final T handler;
    protected class_1735 field_2787; // focusedSlot

    public class_465(T handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public T method_17577() { return handler; } // getScreenHandler

    /** HandledScreenMixin's accessor, as the woven mixin adds it. */
    @Override
    public class_1735 getFocusedSlot() { return field_2787; }

    public void setFocusedSlot(class_1735 slot) {
        field_2787 = slot;
    }
}
