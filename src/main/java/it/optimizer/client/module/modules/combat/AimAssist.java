package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Turns the view toward the eyes of the nearest other player within Range and FOV, by at most
 * Speed degrees a tick.
 */
@Environment(EnvType.CLIENT)
public final class AimAssist extends Module {
    private final NumberSetting range = new NumberSetting("Range", 1, 8, 4.5, 0.1);
    private final NumberSetting fov = new NumberSetting("FOV", 10, 180, 90, 1);
    private final NumberSetting speed = new NumberSetting("Speed", 1, 20, 5, 1);

    public AimAssist() {
        super("Aim Assist", "Helps aim at nearby targets.", -1, Category.COMBAT);
        addSettings(range, fov, speed);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1755 != null) return;
        float[] best = null;
        double bestDist = range.getValue();
        for (class_1657 p : mc.field_1687.method_18456()) {
            if (p == mc.field_1724 || !p.method_5805() || mc.field_1724.method_5739(p) > bestDist) continue;
            float[] turn = turnTo(p.method_33571());
            if (Math.hypot(turn[0], turn[1]) > fov.getValue() / 2) continue;
            best = turn;
            bestDist = mc.field_1724.method_5739(p);
        }
        if (best == null) return;
        float max = speed.getFloatValue();
        mc.field_1724.method_36456(mc.field_1724.method_36454() + Math.max(-max, Math.min(max, best[0])));
        mc.field_1724.method_36457(mc.field_1724.method_36455() + Math.max(-max, Math.min(max, best[1])));
    }

    /** The yaw and pitch change (yaw wrapped to -180..180) that would look at {@code target}. */
    private float[] turnTo(class_243 target) {
        class_243 eye = mc.field_1724.method_33571();
        double dx = target.field_1352 - eye.field_1352, dy = target.field_1351 - eye.field_1351, dz = target.field_1350 - eye.field_1350;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        float dYaw = ((yaw - mc.field_1724.method_36454()) % 360 + 540) % 360 - 180;
        return new float[]{dYaw, pitch - mc.field_1724.method_36455()};
    }
}
