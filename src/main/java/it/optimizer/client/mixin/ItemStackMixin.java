package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.rig.PaperRig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
@Environment(EnvType.CLIENT)
public abstract class ItemStackMixin {
	@Inject(
			method = "method_7964", // getName
			at = @At("RETURN"),
			cancellable = true)
	private void onGetName(CallbackInfoReturnable<class_2561> cir) {
		// Names can be requested before the client instance exists. Vanilla's result is kept then.
		if (LarpClientClient.INSTANCE == null) return;
		PaperRig rig = PaperRig.get();
		if (rig == null || !rig.isRiggingActive()) return;

		class_1799 stack = (class_1799) (Object) this;
		// The rig works on the plain string and returns a literal text, so vanilla styling is lost
		// whenever it substitutes. A null result keeps the vanilla name.
		String original = cir.getReturnValue().getString();
		String rigged = rig.getRiggedName(stack, original);
		if (rigged != null) {
			cir.setReturnValue(class_2561.method_43470(rigged));
		}
	}
}
