package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1829;

@Environment(EnvType.CLIENT)
public final class TriggerBot extends Module {

    public final BooleanSetting players = new BooleanSetting("Players", true);
    public final BooleanSetting mobs = new BooleanSetting("Mobs", true);
    public final NumberSetting distance = new NumberSetting("Distance", 1.0, 6.0, 4.5, 0.1);
    public final BooleanSetting onlyWithWeapon = new BooleanSetting("Only With Weapon", false);

    public TriggerBot() {
        super("Trigger Bot", "Automatically attacks when looking at target.", -1, Category.COMBAT);
        addSettings(players, mobs, distance, onlyWithWeapon);
    }

    // Each tick: attacks the crosshair entity once the attack cooldown is full.
    @Override
    public void onUpdate() {
        if (mc.field_1724 == null || !(mc.field_1692 instanceof class_1309 target) || !target.method_5805()) return;
        if (!(target instanceof class_1657 ? players.getValue() : target instanceof class_1308 && mobs.getValue())) return;
        if (mc.field_1724.method_5739(target) > distance.getValue()) return;
        class_1792 held = mc.field_1724.method_6047().method_7909();
        if (onlyWithWeapon.getValue() && !(held instanceof class_1829 || held instanceof class_1743)) return;
        if (mc.field_1724.method_7261(0) < 1) return;
        mc.field_1761.method_2918(mc.field_1724, target);
        mc.field_1724.method_6104(class_1268.field_5808);
    }
}
