package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.render.Fullbright;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7172.class)
@Environment(EnvType.CLIENT)
public class SimpleOptionMixin<T> {
	@Inject(
			method = "method_41753", // getValue
			at = @At("HEAD"),
			cancellable = true
	)
	private void onGetValue(CallbackInfoReturnable<T> cir) {
		class_310 mc = class_310.method_1551();

		// If MC is null or settings are null, stop everything immediately
		if (mc == null || mc.field_1690 == null) return;

		// This runs for every class_7172 read, so the identity compare against method_42473 limits
		// the override to that one option. The saved value is never written, so turning Fullbright
		// off restores the user's setting on the next read.
		Object current = this;

		// Identify the Gamma Slider
		if (current == mc.field_1690.method_42473()) {

			// Safety check for the Larp Client / Module Manager
			if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.getModuleManager() == null) return;

			Fullbright fb = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Fullbright.class);
			if (fb != null && fb.isEnabled()) {
				cir.setReturnValue((T) (Object) 15.0);
			}
		}
	}
}
