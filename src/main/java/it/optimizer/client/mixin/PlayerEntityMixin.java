package it.optimizer.client.mixin;

import it.optimizer.client.module.modules.render.NameTags;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

	@Inject(
			method = "method_5477",
			at = @At("HEAD"),
			cancellable = true
	)
	private void larpClient_replacePlayerName(CallbackInfoReturnable<class_2561> cir) {

		// While NameTags is inactive, vanilla method_5477 runs untouched.
		if (!NameTags.isActive()) {
			return;
		}

		// The lookup uses method_5667 and the profile name. The result always replaces the name,
		// even when unchanged, as an unstyled literal text.
		class_1657 player = (class_1657) (Object) this;
		String originalName = player.method_7334().getName();
		String replaced = NameTags.INSTANCE.getReplacementName(player.method_5667(), originalName);
		cir.setReturnValue(class_2561.method_43470(replaced));
	}
}
