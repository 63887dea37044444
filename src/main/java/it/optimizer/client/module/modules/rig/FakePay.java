package it.optimizer.client.module.modules.rig;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PacketSendEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2797;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_7472;

@Environment(EnvType.CLIENT)
public final class FakePay extends it.optimizer.client.module.Module {

    private final BooleanSetting showAsOverlay = new BooleanSetting("Show as Overlay", true);

    public FakePay() {
        super("Fake Pay", "Type /pay <player> <amount> in chat — does NOT send to server.",
                -1, Category.RIG);
        addSettings(showAsOverlay);
    }

    @EventListener
    public void onPacketSend(PacketSendEvent event) {
        // Extract raw text from either chat packet or command packet
        String raw = null;
        if (event.packet instanceof class_2797 chatPacket) {
            String msg = chatPacket.comp_945().trim();
            if (msg.startsWith("/pay ")) raw = msg.substring(5);
        } else if (event.packet instanceof class_7472 commandPacket) {
            String cmd = commandPacket.comp_808().trim();
            if (cmd.startsWith("pay ")) raw = cmd.substring(4);
        }
        if (raw == null) return;

        String[] parts = raw.split("\\s+", 2);
        if (parts.length < 2) return; // let server handle usage error

        String player = parts[0];
        long amount = parseAmount(parts[1]);
        if (amount < 1_000 || amount > 1_000_000_000_000_000L) {
            if (mc.field_1724 != null) {
                mc.field_1724.method_7353(
                        class_2561.method_43470("§c[FakePay] Amount must be between 1k and 1t"), false);
            }
            event.cancel();
            return;
        }

        // Cancel the packet so it never reaches the server
        event.cancel();

        // Show fake pay confirmation
        class_5250 msg = class_2561.method_43470("You paid ")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xAAAAAA)));
        msg.method_10852(class_2561.method_43470(player)
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x0FA3E7))));
        msg.method_10852(class_2561.method_43470(" $" + formatAmount(amount))
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x55FF55))));
        msg.method_10852(class_2561.method_43470(".")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xAAAAAA))));

        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            if (showAsOverlay.getValue()) {
                client.field_1724.method_7353(msg, true);
            } else if (client.field_1705 != null) {
                client.field_1705.method_1743().method_1812(msg);
            }
            client.field_1724.method_5783(class_3417.field_14627, 1f, 1f);
        }

        // Deduct amount from fake scoreboard balance
        RigFakeScoreboard rsb = RigFakeScoreboard.get();
        if (rsb != null && rsb.isEnabled()) {
            rsb.deductMoney(amount);
        }
    }

    private long parseAmount(String s) {
        s = s.toLowerCase().trim();
        try {
            if (s.endsWith("t")) return (long)(Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000_000_000_000.0);
            if (s.endsWith("b")) return (long)(Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000_000_000.0);
            if (s.endsWith("m")) return (long)(Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000_000.0);
            if (s.endsWith("k")) return (long)(Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000.0);
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String formatAmount(long amount) {
        // The scoreboard's own form, so the amount paid reads as the amount deducted (1.5M, not 2M)
        return RigFakeScoreboard.formatMoney(amount);
    }
}
