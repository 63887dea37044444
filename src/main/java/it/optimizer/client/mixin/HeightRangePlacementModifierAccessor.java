package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_6122;
import net.minecraft.class_6795;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_6795.class)
public interface HeightRangePlacementModifierAccessor {
    @Accessor("field_35726")
    class_6122 getHeight();
}
