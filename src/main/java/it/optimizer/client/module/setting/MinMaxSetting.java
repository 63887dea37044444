package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A range inside min..max, chosen as a current minimum and a current maximum.
 */
@Environment(EnvType.CLIENT)
public final class MinMaxSetting extends Setting {
    private final double min;
    private final double max;
    private double currentMin;
    private double currentMax;

    public MinMaxSetting(CharSequence name, double min, double max, double defaultMin, double defaultMax) {
        super(name);
        this.min = min;
        this.max = max;
        this.currentMin = defaultMin;
        this.currentMax = defaultMax;
    }

    public double getCurrentMin() {
        return this.currentMin;
    }

    public double getCurrentMax() {
        return this.currentMax;
    }

    public void setCurrentMin(double value) {
        this.currentMin = Math.max(this.min, Math.min(this.max, value));
    }

    public void setCurrentMax(double value) {
        this.currentMax = Math.max(this.min, Math.min(this.max, value));
    }
}
