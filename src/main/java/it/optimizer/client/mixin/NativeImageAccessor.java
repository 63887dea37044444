package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_1011.class)
public interface NativeImageAccessor {
	/**
	 * Invokes method_4305 with pixel x, y and a packed int colour. The larp$ prefix keeps the name
	 * apart from class_1011's own members.
	 */
	@Invoker("method_4305")
	void larp$setColor(int x, int y, int color);
}
