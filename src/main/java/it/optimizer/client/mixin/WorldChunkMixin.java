package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.SetBlockStateEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_2818.class)
public class WorldChunkMixin {
	@Shadow @Final class_1937 field_12858; // world

	/**
	 * TAIL targets only the final return, so early returns in method_12010 post no event. The
	 * event fires only for client worlds.
	 */
	@Inject(
			method = "method_12010", // setBlockState(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;Z)Lnet/minecraft/block/BlockState;
			at = @At("TAIL")
	)
	private void onSetBlockState(class_2338 pos, class_2680 state, boolean moved, CallbackInfoReturnable<class_2680> cir) {
		// The arguments are the position, the new state, then the previous state taken from the
		// return value.
		if (field_12858.field_9236) { // isClient
			LarpClientClient.INSTANCE.getEventBus().post(
					new SetBlockStateEvent(pos, state, cir.getReturnValue())
			);
		}
	}
}
