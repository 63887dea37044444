package it.optimizer.client.imixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;

@Environment(EnvType.CLIENT)
public interface IExplosion {
	void initExplosion(class_243 position, float power, boolean createFire);
}
