package it.optimizer.client.imixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface IKeybinding {
	boolean larpclient$isActuallyPressed();

	void larpclient$resetPressed();
}
