package it.optimizer.client.module;

import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.Setting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Base of every module. The entry point registers each module on the event bus once; the bus
 * skips listeners of disabled modules, so enabling does not touch the bus.
 */
@Environment(EnvType.CLIENT)
public abstract class Module {
    protected static final class_310 mc = class_310.method_1551();

    private final String name;
    private final String description;
    private final Category category;
    // The module key lives in a setting so that the config saves and restores it.
    private final BindSetting keybind;
    private final List<Setting> settings = new ArrayList<>();
    private boolean enabled;

    public Module(String name, String description, int keybind, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.keybind = new BindSetting("Keybind", keybind, true);
        this.settings.add(this.keybind);
    }

    public void addSettings(Setting... settings) {
        this.settings.addAll(Arrays.asList(settings));
    }

    public List<Setting> getSettings() {
        return this.settings;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public Category getCategory() {
        return this.category;
    }

    public int getKeybind() {
        return this.keybind.getValue();
    }

    public void setKeybind(int key) {
        this.keybind.setValue(key);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Sets the state and runs onEnable/onDisable when it changes. The state is set before the
     * hook runs, so a hook may turn the module straight back off with toggle().
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void toggle() {
        setEnabled(!this.enabled);
    }

    /**
     * Flips the state; runHooks decides whether onEnable/onDisable run.
     */
    public void toggle(boolean runHooks) {
        if (runHooks) {
            toggle();
        } else {
            this.enabled = !this.enabled;
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Called every tick while the module is enabled.
     */
    public void onUpdate() {
    }
}
