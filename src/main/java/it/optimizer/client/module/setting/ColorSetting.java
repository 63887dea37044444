package it.optimizer.client.module.setting;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ColorSetting extends Setting {
    private Color value;

    public ColorSetting(CharSequence name, Color defaultValue) {
        super(name);
        this.value = defaultValue;
    }

    public Color getValue() {
        return this.value;
    }

    public void setValue(Color value) {
        this.value = value;
    }

    /**
     * The colour packed as ARGB, alpha included.
     */
    public int getRGB() {
        return this.value.getRGB();
    }
}
