package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.imixin.IKeybinding;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public abstract class KeyBindingMixin implements IKeybinding {

    @Shadow private class_3675.class_306 field_1655;
    @Shadow public abstract void method_23481(boolean pressed);

    @Override
    public boolean larpclient$isActuallyPressed() {
        // Polls the live state of field_1655's key or mouse button for the window handle. The
        // binding's stored pressed flag is ignored.
        long window = LarpClientClient.mc.method_22683().method_4490();
        if (field_1655.method_1442() == class_3675.class_307.field_1672)
            return GLFW.glfwGetMouseButton(window, field_1655.method_1444()) == GLFW.GLFW_PRESS;
        return class_3675.method_15987(window, field_1655.method_1444());
    }

    @Override
    public void larpclient$resetPressed() {
        // Overwrites the stored pressed flag with the polled physical state, so the two agree
        // afterwards.
        method_23481(larpclient$isActuallyPressed());
    }
}
