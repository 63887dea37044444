package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A setting with no value that runs an action when clicked.
 */
@Environment(EnvType.CLIENT)
public final class ButtonSetting extends Setting {
    private final Runnable action;

    public ButtonSetting(CharSequence name, Runnable action) {
        super(name);
        this.action = action;
    }

    public void click() {
        if (this.action != null) {
            this.action.run();
        }
    }
}
