package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_8685;

/**
 * While on, every player (you included) is drawn with the default skin for their UUID;
 * AbstractClientPlayerEntityMixin asks this for it.
 */
@Environment(EnvType.CLIENT)
public final class SkinProtect extends Module {
    public SkinProtect() {
        super("Skin Protect", "Hides player skins client-side.", -1, Category.MISC);
    }

    /** The skin the player with this UUID is drawn with; null leaves the game's own. */
    public class_8685 getSkin(UUID id) {
        // The UUID alone picks the skin, so it is the same for a player every time.
        return isEnabled() ? class_1068.method_4648(id) : null;
    }
}
