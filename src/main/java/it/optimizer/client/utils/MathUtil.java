package it.optimizer.client.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class MathUtil {
    /**
     * Moves current toward target so that the remaining gap halves every halfLife; deltaTime is in
     * the same unit as halfLife (the GUI passes seconds).
     */
    public static double exponentialInterpolate(double current, double target, double halfLife, double deltaTime) {
        return current + (target - current) * (1 - Math.pow(0.5, deltaTime / halfLife));
    }

    /** Rounds value to the given number of decimal places, e.g. (3.46, 1) gives 3.5. */
    public static double roundToNearest(double value, double places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }
}
