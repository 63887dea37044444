package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.StringSetting;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_476;

/**
 * Sends the sell command when the inventory is full, and empties the inventory into a sell
 * container once it opens.
 */
@Environment(EnvType.CLIENT)
public final class AutoSell extends Module {
    private final StringSetting command = new StringSetting("Command", "sell");
    /**
     * Delay is in seconds, 1 to 60, and spaces repeated sell commands while the inventory stays
     * full.
     */
    private final NumberSetting delay = new NumberSetting("Delay", 1, 60, 5, 1);

    private long lastSentMs;

    public AutoSell() {
        super("Auto Sell", "Sells items automatically.", -1, Category.DONUT);
        addSettings(command, delay);
    }

    @Override
    public void onEnable() {
        // Zero lets the first command go out on the first full-inventory tick.
        lastSentMs = 0;
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1724 == null) return;
        if (mc.field_1755 == null) {
            // -1 means no empty slot. With Delay 5, a command goes out at most every 5000 ms.
            if (mc.field_1724.method_31548().method_7376() != -1 || System.currentTimeMillis() - lastSentMs < delay.getIntValue() * 1000L) return;
            mc.field_1724.field_3944.method_45731(command.getValue());
            lastSentMs = System.currentTimeMillis();
            return;
        }
        if (!(mc.field_1755 instanceof class_476 screen) || !(screen.method_17577() instanceof class_1707 handler)) return;
        // The title match ignores case, so "Sell" or "SELL" also counts.
        if (!screen.method_25440().getString().toLowerCase(Locale.ROOT).contains("sell")) return;
        // The player's main inventory follows the container's rows.
        for (int i = handler.method_17388() * 9; i < handler.field_7761.size(); i++) {
            if (handler.field_7761.get(i).method_7681()) mc.field_1761.method_2906(handler.field_7763, i, 0, class_1713.field_7794, mc.field_1724);
        }
        // Every non-empty player slot is clicked in one pass, then the screen closes; anything
        // left waits for the next command.
        screen.method_25419();
    }
}
