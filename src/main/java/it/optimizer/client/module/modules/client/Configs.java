package it.optimizer.client.module.modules.client;

import it.optimizer.client.gui.screen.ConfigScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Opens the config profile screen over the current screen, then turns itself off again.
 */
@Environment(EnvType.CLIENT)
public final class Configs extends Module {
    public Configs() {
        super("Configs", "Manages saved config profiles.", -1, Category.CLIENT);
    }

    @Override
    public void onEnable() {
        mc.method_1507(new ConfigScreen(mc.field_1755));
        toggle();
    }
}
