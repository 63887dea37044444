package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.misc.NameProtect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_320;
import net.minecraft.class_5223;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_5223.class)
@Environment(EnvType.CLIENT)
public class TextVisitFactoryMixin {

	/**
	 * Rewrites the String argument of the first method_27473 call in method_27472, so text on that
	 * path shows getFakeName instead of the session username. It is static because the target
	 * method is static, and it runs for every string visited.
	 */
	@ModifyArg(method = "method_27472", at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_5223;method_27473(Ljava/lang/String;ILnet/minecraft/class_2583;Lnet/minecraft/class_2583;Lnet/minecraft/class_5224;)Z",
			ordinal = 0),
			index = 0)
	private static String adjustText(String s) {
		if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null || LarpClientClient.mc == null) {
			return s;
		}

		class_320 session = LarpClientClient.mc.method_1548();
		if (session == null) return s;

		NameProtect nameprotect = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(NameProtect.class);
		if (nameprotect != null && nameprotect.isEnabled()) {
			String username = session.method_1676();
			// This is a plain, case-sensitive substring replace. It also hits the name inside
			// longer words, for example "Steve" inside "Steven".
			return s.contains(username) ? s.replace(username, nameprotect.getFakeName()) : s;
		}
		return s;
	}
}
