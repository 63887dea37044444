package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    /**
     * Setter for field_6228 and getter for field_6282 of class_1309, by name.
     */
    @Accessor("field_6228")
    void setJumpingCooldown(int cooldown);

    @Accessor("field_6282")
    boolean isJumping();
}
