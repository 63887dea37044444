package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

/**
 * Enabling it copies your block position "x y z" to the clipboard, says so in chat and turns it off.
 */
@Environment(EnvType.CLIENT)
public final class CordSnapper extends Module {
    public CordSnapper() {
        super("Cord Snapper", "Shares your coordinates.", -1, Category.MISC);
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 != null) {
            class_2338 pos = mc.field_1724.method_24515();
            // Block coordinates separated by spaces, e.g. "12 64 -30".
            String cords = pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
            mc.field_1774.method_1455(cords);
            Utils.chatLog("Copied " + cords + " to the clipboard.");
        }
        // Turns off even without a player, so the module never stays on.
        toggle();
    }
}
