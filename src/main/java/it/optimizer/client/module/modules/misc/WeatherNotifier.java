package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PacketReceiveEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2668;

@Environment(EnvType.CLIENT)
public final class WeatherNotifier extends it.optimizer.client.module.Module {

    private final BooleanSetting notifyRain  = new BooleanSetting("Notify Rain",  true);
    private final BooleanSetting notifyClear = new BooleanSetting("Notify Clear", true);

    public WeatherNotifier() {
        super("Weather Notifier", "Sends a chat message when the weather changes.",
                -1, Category.MISC);
        addSettings(notifyRain, notifyClear);
    }

    @EventListener
    public void onPacket(PacketReceiveEvent event) {
        // Every other packet type is ignored.
        if (!(event.packet instanceof class_2668 pkt)) return;

        class_2668.class_5402 reason = pkt.method_11491();

        // The reason is compared by identity against two constants; any other reason sends
        // nothing.
        if (reason == class_2668.field_25646) {
            // Each setting gates only its own message, so turning one off does not mute the other.
            if (notifyRain.getValue()) {
                Utils.chatLog("\u00a79[Weather] \ud83c\udf27 It started raining!");
            }
        } else if (reason == class_2668.field_25647) {
            if (notifyClear.getValue()) {
                Utils.chatLog("\u00a7b[Weather] \u2600 Weather cleared!");
            }
        }
    }
}
