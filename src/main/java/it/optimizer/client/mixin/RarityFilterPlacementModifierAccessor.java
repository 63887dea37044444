package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_6799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6799.class)
@Environment(EnvType.CLIENT)
public interface RarityFilterPlacementModifierAccessor {
    @Accessor("field_35753")
    int getChance();
}
