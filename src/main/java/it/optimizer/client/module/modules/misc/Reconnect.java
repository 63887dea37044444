package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_412;
import net.minecraft.class_442;
import net.minecraft.class_639;
import net.minecraft.class_642;

/**
 * One-shot module: enabling it does the work, then it switches itself off.
 */
@Environment(EnvType.CLIENT)
public final class Reconnect extends it.optimizer.client.module.Module {

    public Reconnect() {
        super("Reconnect", "Quickly reconnects to the current server.", -1, Category.MISC);
    }

    @Override
    public void onEnable() {
        // Needs both a world and server info; otherwise it logs a message and turns itself back
        // off.
        if (mc.field_1687 == null || mc.method_1558() == null) {
            Utils.chatLog("You are not on a server!");
            toggle();
            return;
        }

        // Read before the old connection is touched; its address feeds the new connect.
        class_642 serverInfo = mc.method_1558();

        // Skipped when either object is null, so the connect below still runs.
        if (mc.method_1562() != null && mc.method_1562().method_48296() != null) {
            mc.method_1562().method_48296().method_10747(class_2561.method_43470("Reconnecting..."));
        }

        class_412.method_36877(
                new class_442(),
                mc,
                class_639.method_2950(serverInfo.field_3761),
                serverInfo,
                false,
                null
        );

        toggle();
    }
}
