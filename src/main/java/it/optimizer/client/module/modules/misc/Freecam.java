package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.imixin.IKeybinding;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_3532;

/**
 * A camera apart from the player, read by CameraMixin, EntityMixin and the ESPs. The movement keys
 * move it and are kept from the player, so the player stays where it is.
 */
@Environment(EnvType.CLIENT)
public final class Freecam extends Module {
    public BooleanSetting renderPlayer = new BooleanSetting("Render Player", true);
    /**
     * Speed is in blocks moved per tick, whatever the direction.
     */
    private final NumberSetting speed = new NumberSetting("Speed", 0.1, 5, 1, 0.1);

    // Camera position and rotation, this tick and last tick
    private double x, y, z, yaw, pitch;
    private double prevX, prevY, prevZ, prevYaw, prevPitch;

    public Freecam() {
        super("Freecam", "Moves the camera freely away from the player.", -1, Category.MISC);
        addSettings(renderPlayer, speed);
    }

    @Override
    public void onEnable() {
        // Without a player the camera keeps its last position.
        if (mc.field_1724 == null) return;
        class_243 eye = mc.field_1724.method_33571();
        // Starts at the eye, with prev equal to current so the first frame does not slide in.
        x = prevX = eye.field_1352;
        y = prevY = eye.field_1351;
        z = prevZ = eye.field_1350;
        yaw = prevYaw = mc.field_1724.method_36454();
        pitch = prevPitch = mc.field_1724.method_36455();
    }

    @EventListener
    public void onTick(TickEvent e) {
        // Saved before moving, so interpolation runs from last tick's position to this one.
        prevX = x;
        prevY = y;
        prevZ = z;
        // All six keys are read every tick, which also releases each binding.
        double forward = held(mc.field_1690.field_1894) - held(mc.field_1690.field_1881);
        double left = held(mc.field_1690.field_1913) - held(mc.field_1690.field_1849);
        double up = held(mc.field_1690.field_1903) - held(mc.field_1690.field_1832);
        // Forward is the way the camera faces on the ground plane: (-sin yaw, cos yaw); left is a quarter turn from it
        double sin = Math.sin(Math.toRadians(yaw)), cos = Math.cos(Math.toRadians(yaw));
        // E.g. yaw 90: sin 1, cos 0, so forward moves toward -x.
        double dx = -sin * forward + cos * left, dz = cos * forward + sin * left;
        double len = Math.sqrt(dx * dx + up * up + dz * dz);
        // No key held means no move, and no division by zero.
        if (len == 0) return;
        // Dividing by the length keeps diagonal moves at Speed: forward plus left gives length
        // root 2, and each axis moves Speed over root 2.
        double step = speed.getValue() / len;
        x += dx * step;
        y += up * step;
        z += dz * step;
    }

    /**
     * 1 while the binding's key is physically down (KeyBindingMixin polls it), else 0. The binding
     * itself is released, so the player does not walk with it.
     */
    private static int held(class_304 key) {
        boolean down = ((IKeybinding) key).larpclient$isActuallyPressed();
        key.method_23481(false);
        return down ? 1 : 0;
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
        // Clamped to -90..90 so the camera cannot flip over.
        pitch = class_3532.method_15350(pitch + dPitch, -90, 90);
        // With prev equal to current, interpolation returns the new angle at any tickDelta.
        prevYaw = yaw;
        prevPitch = pitch;
    }
}
