package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: holds the camera state that CameraMixin and EntityMixin read; the movement logic is
 * not written yet.
 */
@Environment(EnvType.CLIENT)
public final class Freecam extends Module {
    public BooleanSetting renderPlayer = new BooleanSetting("Render Player", true);

    // Camera position and rotation, this tick and last tick
    private double x, y, z, yaw, pitch;
    private double prevX, prevY, prevZ, prevYaw, prevPitch;

    public Freecam() {
        super("Freecam", "Moves the camera freely away from the player.", -1, Category.MISC);
        addSettings(renderPlayer);
    }

    public double getInterpolatedX(float tickDelta) {
        return prevX + (x - prevX) * tickDelta;
    }

    public double getInterpolatedY(float tickDelta) {
        return prevY + (y - prevY) * tickDelta;
    }

    public double getInterpolatedZ(float tickDelta) {
        return prevZ + (z - prevZ) * tickDelta;
    }

    public double getInterpolatedYaw(float tickDelta) {
        return prevYaw + (yaw - prevYaw) * tickDelta;
    }

    public double getInterpolatedPitch(float tickDelta) {
        return prevPitch + (pitch - prevPitch) * tickDelta;
    }

    /**
     * Turns the camera by the given mouse delta.
     */
    public void updateRotation(double dYaw, double dPitch) {
        // Mouse input arrives per frame, so it applies at once with no interpolation
        yaw += dYaw;
        pitch += dPitch;
        prevYaw = yaw;
        prevPitch = pitch;
    }
}
