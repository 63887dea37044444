package it.optimizer.client.manager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class LicenseManager {
	public static boolean isVerified() {
		return true;
	}

	public static boolean isTokenValid() {
		return true;
	}

	public static void verify() {
	}

	public static void sabotage() {
	}
}
