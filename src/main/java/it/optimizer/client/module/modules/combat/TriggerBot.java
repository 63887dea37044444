package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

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
}
