package it.optimizer.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public interface MinecraftClientAccessor {
    /**
     * Calls the private method_1583 of class_310 directly.
     */
    @Invoker("method_1583")
    void invokeDoItemUse();

    @Accessor("field_1752") // itemUseCooldown
    int getItemUseCooldown();

    @Accessor("field_1752")
    void setItemUseCooldown(int cooldown);
}
