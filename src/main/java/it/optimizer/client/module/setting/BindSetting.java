/*
 * Holds one int code with a construction-time default, plus two flags: a listening state that
 * callers flip with setListening or toggleListening, and a fixed moduleKey flag. setDescription is
 * overridden only to narrow the return type, so chained construction keeps the BindSetting type.
 */
package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class BindSetting extends Setting {
    private int value;
    private final int defaultValue;
    private boolean listening;
    private final boolean moduleKey;

    public BindSetting(CharSequence name, int value, boolean moduleKey) {
        super(name);
        this.value = value;
        // defaultValue keeps the construction value. Nothing here writes it back into value, so
        // callers reset through getDefaultValue and setValue.
        this.defaultValue = value;
        this.moduleKey = moduleKey;
    }

    public boolean isModuleKey() { 
        return this.moduleKey; 
    }

    public boolean isListening() {
        return this.listening;
    }

    public int getDefaultValue() {
        return this.defaultValue;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void toggleListening() {
        this.listening = !this.listening;
    }

    @Override
    public BindSetting setDescription(CharSequence description) {
        super.setDescription(description);
        return this;
    }
}
