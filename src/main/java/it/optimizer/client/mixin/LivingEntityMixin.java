package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.JumpEvent;
import it.optimizer.client.module.modules.render.Swing;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

	@Shadow public int field_6279;
	@Shadow public boolean field_6252;
	@Shadow public class_1268 field_6266;
	@Shadow public float field_6251;
	@Shadow public float field_6229;
	@Shadow protected abstract int method_6028();

	/**
	 * This applies to every class_1309 while Swing is on, not only the local player. A speed of 6
	 * gives a six-tick swing. A value of 0 would make the progress in tickHandSwing 0f/0f, which
	 * is NaN.
	 */
	@Inject(at = @At("HEAD"), method = "method_6028", cancellable = true) // method_6028 = getHandSwingDuration
	private void onGetHandSwingDuration(CallbackInfoReturnable<Integer> cir) {
		Swing swing = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Swing.class);
		if (swing != null && swing.isEnabled()) {
			cir.setReturnValue(Swing.speed.getIntValue());
		}
	}

	@Inject(
			method = "method_23667", // swingHand
			at = @At("HEAD"),
			cancellable = true)
	private void onSwingHand(class_1268 hand, boolean fromServerPlayer, CallbackInfo ci) {
		Swing swing = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Swing.class);
		// New swing requests are dropped while one is in progress, so a swing always runs to its
		// end instead of restarting.
		if (swing != null && swing.isEnabled() && this.field_6252 && this.field_6279 < this.method_6028()) {
			ci.cancel();
		}
	}

	@Inject(
			method = "method_6119", // tickHandSwing
			at = @At("HEAD"),
			cancellable = true)
	private void onTickHandSwing(CallbackInfo ci) {
		Swing swing = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Swing.class);
		if (swing == null || !swing.isEnabled()) return;
		// The override applies only to the local player, with field_1886 pressed and field_1761
		// present and reporting method_2923. Otherwise the vanilla tick runs.
		if ((Object) this != class_310.method_1551().field_1724) return;
		if (!class_310.method_1551().field_1690.field_1886.method_1434()) return;
		if (class_310.method_1551().field_1761 == null) return;
		if (!class_310.method_1551().field_1761.method_2923()) return;

		// This replaces the vanilla tick. The previous progress is saved in field_6229 for
		// interpolation, then the counter advances and wraps. With duration 6, the counter goes
		// 0..5 and the progress goes 0, 1/6 … 5/6, then 0, looping while the key is held.
		int duration = this.method_6028();
		this.field_6252 = true;
		this.field_6229 = this.field_6251;
		this.field_6279 = this.field_6279 + 1;
		if (this.field_6279 >= duration) {
			this.field_6279 = 0;
		}
		this.field_6251 = (float) this.field_6279 / (float) duration;

		ci.cancel();
	}

	@Inject(at = @At("HEAD"), method = "method_6043") // method_6043 = jump
	private void onJump(CallbackInfo ci) {
		// Only the local player's jumps post JumpEvent. The event cannot cancel the jump.
		if ((Object) this == class_310.method_1551().field_1724) {
			LarpClientClient.INSTANCE.getEventBus().post(new JumpEvent());
		}
	}
}
