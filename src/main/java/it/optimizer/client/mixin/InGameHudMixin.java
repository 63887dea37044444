package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.Render2DEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
	/**
	 * Posted at HEAD, so Render2DEvent listeners draw before the vanilla HUD, which is then drawn
	 * over them. Passes the tick delta from method_60637(true).
	 */
	@Inject(at = @At("HEAD"), method = "method_1753") // method_1753 = render
	private void onRenderHud(class_332 ctx, class_9779 tickCounter, CallbackInfo ci) {
		LarpClientClient.INSTANCE.getEventBus().post(
				new Render2DEvent(ctx, tickCounter.method_60637(true))
		);
	}
	/**
	 * Pushes a matrix and shifts the overlay message 45 units up. This must stay paired with the
	 * pop at RETURN, or the stack is left unbalanced for later HUD drawing.
	 */
	@Inject(at = @At("HEAD"), method = "method_55800") // method_55800 = renderOverlayMessage
	private void onRenderOverlayMessageHead(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		context.method_51448().method_22903();
		context.method_51448().method_46416(0.0f, -45.0f, 0.0f);
	}
	@Inject(at = @At("RETURN"), method = "method_55800") // method_55800 = renderOverlayMessage
	private void onRenderOverlayMessageReturn(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		// Pops the matrix pushed at HEAD. Removing either half leaves the 45-unit shift, or an
		// extra pop, on the shared stack.
		context.method_51448().method_22909();
	}
}
