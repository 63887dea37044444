package it.optimizer.client.module.setting;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModeSetting<T extends Enum<T>> extends Setting {
    private final List<T> modes;
    private T value;

    public ModeSetting(CharSequence name, T defaultValue, Class<T> type) {
        super(name);
        this.modes = Arrays.asList(type.getEnumConstants());
        this.value = defaultValue;
    }

    public T getValue() {
        return this.value;
    }

    public boolean isMode(T mode) {
        return this.value == mode;
    }

    public List<T> getModes() {
        return this.modes;
    }

    public int getModeIndex() {
        return this.modes.indexOf(this.value);
    }

    /**
     * Selects the mode at the given index; an index out of range is ignored.
     */
    public void setModeIndex(int index) {
        if (index >= 0 && index < this.modes.size()) {
            this.value = this.modes.get(index);
        }
    }
}
