/*
 * Eases a stored double toward a target each time animate is called. It jumps straight to the
 * target when the Settings module or its animations option is missing, or when that option is off.
 */
package it.optimizer.client.utils;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.client.Settings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class Animation {
    private double animation;

    public Animation(double value) {
        this.animation = value;
    }

    public void animate(double animationSpeed, double size) {
        Settings settingsMod = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class);

        if (settingsMod != null && settingsMod.animations != null && settingsMod.animations.getValue()) {
            // Moves a fixed fraction of the remaining gap on each call. From 0 toward 100 at speed
            // 1 the factor is 0.2, giving 20, then 36, then 48.8. Steps count calls, not elapsed
            // time.
            double delta = (size - this.animation) * (animationSpeed * 0.2);
            // Snaps once the step drops below 0.01, so the value lands exactly on the target
            // instead of approaching it forever.
            if (Math.abs(delta) < 0.01)
                this.animation = size;
            else
                this.animation += delta;
        } else {
            this.animation = size;
        }
    }

    public double getAnimation() {
        return this.animation;
    }

    public void setAnimation(double value) {
        this.animation = value;
    }
}
