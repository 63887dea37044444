package it.optimizer.client.module.modules.client;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Enabling it turns every module off, itself too, closes the click GUI and clears the event bus,
 * so the client does nothing more until the game restarts.
 */
@Environment(EnvType.CLIENT)
public final class SelfDestruct extends Module {
    // Set once it has run; the pause menu then gets no client button.
    public boolean destructed;

    public SelfDestruct() {
        super("Self Destruct", "Hides the client for the rest of the session.", -1, Category.CLIENT);
    }

    @Override
    public void onEnable() {
        LarpClientClient client = LarpClientClient.INSTANCE;
        destructed = true;
        for (Module m : client.getModuleManager().getModules()) m.setEnabled(false);
        if (client.GUI != null && mc.field_1755 == client.GUI) mc.method_1507(null);
        client.getEventBus().clear();
    }
}
