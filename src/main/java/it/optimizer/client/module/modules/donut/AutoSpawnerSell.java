package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_476;

/**
 * In a spawner's container screen, clicks the first slot whose item name contains "sell".
 */
@Environment(EnvType.CLIENT)
public final class AutoSpawnerSell extends Module {
    /**
     * Delay is in milliseconds, 0 to 2000; at 0 a click can happen every tick.
     */
    private final NumberSetting delayMs = new NumberSetting("Delay", 0, 2000, 500, 10);

    private long lastClickMs;

    public AutoSpawnerSell() {
        super("Auto Spawner Sell", "Sells spawner loot automatically.", -1, Category.DONUT);
        addSettings(delayMs);
    }

    @Override
    public void onEnable() {
        // Zero makes the first click immediate.
        lastClickMs = 0;
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1724 == null || !(mc.field_1755 instanceof class_476 screen)) return;
        // Only screens whose title contains "spawner", in any case.
        if (!screen.method_25440().getString().toLowerCase(Locale.ROOT).contains("spawner")) return;
        if (System.currentTimeMillis() - lastClickMs < delayMs.getIntValue()) return;
        class_1703 handler = screen.method_17577();
        // Only the first matching slot is clicked per pass, and the timer restarts only when a
        // click is sent.
        for (class_1735 slot : handler.field_7761) {
            if (slot.method_7681() && slot.method_7677().method_7964().getString().toLowerCase(Locale.ROOT).contains("sell")) {
                mc.field_1761.method_2906(handler.field_7763, slot.field_7874, 0, class_1713.field_7790, mc.field_1724);
                lastClickMs = System.currentTimeMillis();
                return;
            }
        }
    }
}
