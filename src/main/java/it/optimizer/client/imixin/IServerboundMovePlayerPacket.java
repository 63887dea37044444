package it.optimizer.client.imixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface IServerboundMovePlayerPacket {
	void setYRot(float rot);

	void setXRot(float rot);

	void setHasRot(boolean rotating);
}
