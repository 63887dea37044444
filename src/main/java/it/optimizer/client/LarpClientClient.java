package it.optimizer.client;

import it.optimizer.client.gui.ClickGUI;
import it.optimizer.client.manager.ConfigManager;
import it.optimizer.client.manager.EventManager;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.ModuleManager;
import it.optimizer.client.utils.font.Fonts;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Fabric client entry point: builds the managers, wires every module to the event bus and
 * loads the default config.
 */
@Environment(EnvType.CLIENT)
public class LarpClientClient implements ClientModInitializer {
    /**
     * Static and assigned once in onInitializeClient; anything reading it before that sees null.
     */
    public static class_310 mc;
    public static LarpClientClient INSTANCE;

    public EventManager EVENT_BUS;
    public ModuleManager MODULE_MANAGER;
    public ClickGUI GUI;
    private ConfigManager configManager;

    @Override
    public void onInitializeClient() {
        // Set first, so anything built below can already reach this instance through INSTANCE.
        INSTANCE = this;
        mc = class_310.method_1551();

        EVENT_BUS = new EventManager();
        MODULE_MANAGER = new ModuleManager();
        configManager = new ConfigManager();
        // The GUI lays itself out from the window; if there is none yet, Settings builds it later.
        if (mc.method_22683() != null) GUI = new ClickGUI();

        // Every module is registered once; the bus skips listeners of disabled modules.
        EVENT_BUS.register(MODULE_MANAGER);
        for (Module module : MODULE_MANAGER.getModules()) {
            EVENT_BUS.register(module);
        }

        Fonts.init();
        // Loads the profile named "config"; the shutdown hook below runs configManager.shutdown
        // when the JVM exits.
        configManager.loadProfile("config");
        // Save the default profile when the game exits.
        Runtime.getRuntime().addShutdownHook(new Thread(configManager::shutdown, "LarpClient config save"));
    }

    public EventManager getEventBus() {
        return EVENT_BUS;
    }

    public ModuleManager getModuleManager() {
        return MODULE_MANAGER;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
}
