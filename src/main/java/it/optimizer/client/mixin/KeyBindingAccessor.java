package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public interface KeyBindingAccessor {
	/**
	 * Read-only access to field_1655 of class_304 from outside the mixin.
	 */
	@Accessor("field_1655")
	class_3675.class_306 getBoundKey();
}
