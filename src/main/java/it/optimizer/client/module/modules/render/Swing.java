package it.optimizer.client.module.modules.render;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Swing extends Module {
    public static final NumberSetting speed = new NumberSetting("Speed (Ticks)", 1, 30, 6, 1);
    
    public final NumberSetting mainX = new NumberSetting("Main X", -2.0, 2.0, 0.0, 0.05);
    public final NumberSetting mainY = new NumberSetting("Main Y", -2.0, 2.0, 0.0, 0.05);
    public final NumberSetting mainZ = new NumberSetting("Main Z", -2.0, 2.0, 0.0, 0.05);
    public final NumberSetting mainScale = new NumberSetting("Main hand size", 0.1, 2.0, 1.0, 0.05);
    
    public final NumberSetting offX = new NumberSetting("Off X", -2.0, 2.0, 0.0, 0.05);
    public final NumberSetting offY = new NumberSetting("Off Y", -2.0, 2.0, 0.0, 0.05);
    public final NumberSetting offZ = new NumberSetting("Off Z", -2.0, 2.0, 0.0, 0.05);
    public final NumberSetting offScale = new NumberSetting("Offhand size", 0.1, 2.0, 1.0, 0.05);

    public Swing() {
        super("Swing", "Adjust your render hand swing speed and position", -1, Category.RENDER);
        addSettings(speed, mainX, mainY, mainZ, mainScale, offX, offY, offZ, offScale);
    }
}
