package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PacketReceiveEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.Utils;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7439;

/**
 * Sends /tpa to Target every Delay seconds until a message says the request was accepted.
 */
@Environment(EnvType.CLIENT)
public final class TpaMacro extends Module {
    private final StringSetting target = new StringSetting("Target", "");
    private final NumberSetting delay = new NumberSetting("Delay", 1, 60, 10, 1);

    private long lastSentMs;

    public TpaMacro() {
        super("Tpa Macro", "Sends teleport requests automatically.", -1, Category.DONUT);
        addSettings(target, delay);
    }

    @Override
    public void onEnable() {
        // Zero makes the first request go out on the first tick.
        lastSentMs = 0;
        // An empty target turns the module off at once.
        if (target.getValue().isEmpty()) {
            Utils.chatLog("[TpaMacro] No target set.");
            toggle();
        }
    }

    @EventListener
    public void onTick(TickEvent event) {
        // Delay is in seconds; at the default 10 a request goes out every 10000 ms.
        if (mc.field_1724 == null || System.currentTimeMillis() - lastSentMs < delay.getIntValue() * 1000L) return;
        mc.field_1724.field_3944.method_45731("tpa " + target.getValue());
        lastSentMs = System.currentTimeMillis();
    }

    @EventListener
    public void onPacket(PacketReceiveEvent event) {
        // Any received message of this type whose text contains "accepted", in any case, ends the
        // loop.
        if (event.packet instanceof class_7439 msg && msg.comp_763().getString().toLowerCase(Locale.ROOT).contains("accepted")) toggle();
    }
}
