package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_6017;
import net.minecraft.class_6793;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_6793.class)
public interface CountPlacementModifierAccessor {
    @Accessor("field_35719")
    class_6017 getCount();
}
