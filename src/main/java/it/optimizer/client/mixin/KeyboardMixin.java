package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.KeyEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public class KeyboardMixin {
    @Inject(at = @At("HEAD"), method = "method_1466", cancellable = true)
    private void onPress(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        // Key code -1 posts no event and vanilla handling runs.
        if (key == GLFW.GLFW_KEY_UNKNOWN) return;
        KeyEvent event = new KeyEvent(key, window, action);
        LarpClientClient.INSTANCE.getEventBus().post(event);
        // Any listener that cancels the KeyEvent stops the whole vanilla method_1466 for this key
        // action.
        if (event.isCancelled())
            ci.cancel();
    }
}
