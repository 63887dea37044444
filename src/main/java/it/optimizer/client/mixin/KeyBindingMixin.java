package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.imixin.IKeybinding;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public abstract class KeyBindingMixin implements IKeybinding {

    @Shadow private class_3675.class_306 field_1655;
    @Shadow public abstract void method_23481(boolean pressed);

    @Override
    public boolean larpclient$isActuallyPressed() {
        // Polls the live state of field_1655's key code for the window handle. The binding's
        // stored pressed flag is ignored.
        return class_3675.method_15987(
                LarpClientClient.mc.method_22683().method_4490(),
                field_1655.method_1444()
        );
    }

    @Override
    public void larpclient$resetPressed() {
        // Overwrites the stored pressed flag with the polled physical state, so the two agree
        // afterwards.
        method_23481(larpclient$isActuallyPressed());
    }
}
