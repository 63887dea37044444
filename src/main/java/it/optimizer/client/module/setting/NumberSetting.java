package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class NumberSetting extends Setting {
    private final double min;
    private final double max;
    private final double step;
    private double value;

    public NumberSetting(CharSequence name, double min, double max, double defaultValue, double step) {
        super(name);
        this.min = min;
        this.max = max;
        this.step = step;
        this.value = defaultValue;
    }

    public double getValue() {
        return this.value;
    }

    public int getIntValue() {
        return (int) this.value;
    }

    public float getFloatValue() {
        return (float) this.value;
    }

    /**
     * Clamps the value to min..max and rounds it to a multiple of the step.
     */
    public void setValue(double value) {
        double v = Math.max(this.min, Math.min(this.max, value));
        if (this.step > 0) {
            v = Math.round(v / this.step) * this.step;
            v = Math.max(this.min, Math.min(this.max, v));
        }
        this.value = v;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return this.max;
    }

    public double getStep() {
        return this.step;
    }
}
