/*
 * Wraps a boolean and keeps the construction value as its default. toggle goes through setValue,
 * so both ways of changing the value share one write path.
 */
package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class BooleanSetting extends Setting {
    private boolean value;
    private final boolean defaultValue;

    public BooleanSetting(CharSequence name, boolean value) {
        super(name);
        this.value = value;
        this.defaultValue = value;
    }

    public void toggle() {
        this.setValue(!this.value);
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * The default stays fixed, and nothing in this class copies it back into value.
     */
    public boolean getDefaultValue() {
        return this.defaultValue;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public BooleanSetting setDescription(CharSequence description) {
        super.setDescription(description);
        return this;
    }
}
