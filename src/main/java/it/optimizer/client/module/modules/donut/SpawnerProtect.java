package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.utils.Utils;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_742;

/**
 * When a player off the whitelist comes within Range, mines the spawners within reach, nearest
 * first, then reports it and turns off.
 */
@Environment(EnvType.CLIENT)
public final class SpawnerProtect extends Module {
    private final NumberSetting range = new NumberSetting("Range", 8, 64, 24, 1);
    private final PlayerListSetting whitelist = new PlayerListSetting("Whitelist", List.of());

    /**
     * Once set, stays true until the module is re-enabled, even after the player leaves Range.
     */
    private boolean triggered;

    public SpawnerProtect() {
        super("Spawner Protect", "Protects your spawners.", -1, Category.DONUT);
        addSettings(range, whitelist);
    }

    @Override
    public void onEnable() {
        triggered = false;
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        for (class_742 p : mc.field_1687.method_18456()) {
            // Every other player is checked; any one off the whitelist within Range (default 24
            // blocks) triggers.
            if (p != mc.field_1724 && !whitelist.contains(p.method_7334().getName()) && mc.field_1724.method_5739(p) <= range.getValue()) triggered = true;
        }
        if (!triggered) return;
        class_2338 spawner = nearestSpawner();
        // Nothing left within reach ends the run: log, then turn off.
        if (spawner == null) {
            Utils.chatLog("[SpawnerProtect] Player nearby, spawners mined.");
            toggle();
            return;
        }
        // One mining call per tick on the nearest spawner until none remain.
        mc.field_1761.method_2902(spawner, class_2350.field_11036);
        mc.field_1724.method_6104(class_1268.field_5808);
    }

    private class_2338 nearestSpawner() {
        class_243 eye = mc.field_1724.method_33571();
        // The squared reach bounds the search; e.g. reach 4.5 gives best 20.25 and r = 5, an 11 by
        // 11 by 11 cube around the feet.
        double reach = mc.field_1724.method_55754(), best = reach * reach;
        int r = (int) Math.ceil(reach);
        class_2338 feet = mc.field_1724.method_24515(), nearest = null;
        for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
            class_2338 pos = feet.method_10069(x, y, z);
            if (mc.field_1687.method_8320(pos).method_26204() != class_2246.field_10260) continue;
            // Distance runs from the eye to the block centre; <= lets a later block at equal
            // distance win.
            double dx = pos.method_10263() + 0.5 - eye.field_1352, dy = pos.method_10264() + 0.5 - eye.field_1351, dz = pos.method_10260() + 0.5 - eye.field_1350;
            double d = dx * dx + dy * dy + dz * dz;
            if (d <= best) {
                best = d;
                nearest = pos;
            }
        }
        return nearest;
    }
}
