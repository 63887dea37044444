/*
 * Schedules one reconnect attempt after a disconnect. onPacket sets the disconnected flag and a
 * timestamp when a class_2661 or class_2909 packet arrives. onTick cancels the attempt if
 * field_1724 is non-null again; otherwise it waits Delay seconds and connects through
 * class_412.method_36877 to the address parsed from method_1558's field_3761. The flag is cleared
 * before the attempt, so each disconnect gets at most one try.
 */
package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PacketReceiveEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2661;
import net.minecraft.class_2909;
import net.minecraft.class_412;
import net.minecraft.class_639;
import net.minecraft.class_642;

@Environment(EnvType.CLIENT)
public final class AutoReconnect extends Module {
    /**
     * Seconds; onTick multiplies by 1000 to compare with elapsed milliseconds.
     */
    private final NumberSetting delay = new NumberSetting("Delay (s)", 1, 60, 5, 1);
    private final BooleanSetting notify = new BooleanSetting("Notify Chat", true);

    /**
     * Shared by the packet and tick handlers: set on a disconnect packet, cleared once the attempt
     * or cancellation happens.
     */
    private boolean disconnected = false;
    private long disconnectTime = 0;

    public AutoReconnect() {
        super("Auto Reconnect", "Automatically reconnects to the last server after being disconnected.", -1, Category.MISC);
        this.addSettings(delay, notify);
    }

    @Override
    public void onEnable() {
        disconnected = false;
        disconnectTime = 0;
        super.onEnable();
    }

    @EventListener
    public void onPacket(PacketReceiveEvent event) {
        if (event.packet instanceof class_2661 || event.packet instanceof class_2909) {
            disconnected = true;
            disconnectTime = System.currentTimeMillis();
            // The cast truncates, so a delay of 5.0 is shown as "5".
            if (notify.getValue())
                Utils.chatLog("[AutoReconnect] Disconnected — reconnecting in " + (int) delay.getValue() + "s...");
        }
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (!disconnected) return;
        if (mc.field_1724 != null) {
            // Already reconnected somehow
            disconnected = false;
            return;
        }

        long elapsed = System.currentTimeMillis() - disconnectTime;
        // At the default 5 seconds, this waits until 5000 ms have passed since the packet.
        if (elapsed < delay.getValue() * 1000.0) return;

        // Cleared before the server lookup, so a missing server or failed connect is not retried
        // every tick.
        disconnected = false;

        class_642 lastServer = mc.method_1558();
        if (lastServer == null) {
            if (notify.getValue()) Utils.chatLog("[AutoReconnect] No last server found.");
            return;
        }

        if (notify.getValue())
            Utils.chatLog("[AutoReconnect] Reconnecting to " + lastServer.field_3761 + "...");

        class_639 address = class_639.method_2950(lastServer.field_3761);
        class_412.method_36877(
                mc.field_1755, mc,
                address, lastServer, false, null
        );
    }
}
