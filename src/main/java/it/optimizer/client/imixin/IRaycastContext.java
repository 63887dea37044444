package it.optimizer.client.imixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3959;

@Environment(EnvType.CLIENT)
public interface IRaycastContext {
	void initRaycast(class_243 start, class_243 end, class_3959.class_3960 shapeType, class_3959.class_242 fluidHandling, class_1297 entity);
}
