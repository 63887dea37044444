package it.optimizer.client.module.modules.rig;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

@Environment(EnvType.CLIENT)
public final class FakePayments extends it.optimizer.client.module.Module {

    private final BooleanSetting randomDelay   = new BooleanSetting("Random Delay", false);
    private final NumberSetting fixedDelay     = new NumberSetting("Fixed Delay (s)", 1, 30, 5, 1);
    private final NumberSetting minDelay       = new NumberSetting("Min Delay (s)", 1, 30, 3, 1);
    private final NumberSetting maxDelay       = new NumberSetting("Max Delay (s)", 1, 60, 7, 1);
    private final NumberSetting minAmountK     = new NumberSetting("Min Amount (K)", 1, 100_000, 1_000, 1);
    private final NumberSetting maxAmountK     = new NumberSetting("Max Amount (K)", 1, 100_000, 25_000, 1);
    private final BooleanSetting showAsOverlay = new BooleanSetting("Show as Overlay", true);

    private static final String[] NAMES = {
        "SamplePlayer01","SamplePlayer02","SamplePlayer03","SamplePlayer04","SamplePlayer05","SamplePlayer06",
        "SamplePlayer07","SamplePlayer08","SamplePlayer09","SamplePlayer10","SamplePlayer11","SamplePlayer12",
        "SamplePlayer13","SamplePlayer14","SamplePlayer15","SamplePlayer16","SamplePlayer17","SamplePlayer18",
        "SamplePlayer19","SamplePlayer20","SamplePlayer21","SamplePlayer22","SamplePlayer23","SamplePlayer24",
        "SamplePlayer25","SamplePlayer26","SamplePlayer27","SamplePlayer28","SamplePlayer29","SamplePlayer30",
        "SamplePlayer31","SamplePlayer32","SamplePlayer33","SamplePlayer34","SamplePlayer35","SamplePlayer36",
        "SamplePlayer37","SamplePlayer38","SamplePlayer39","SamplePlayer40","SamplePlayer41","SamplePlayer42",
        "SamplePlayer43","SamplePlayer44","SamplePlayer45","SamplePlayer46","SamplePlayer47","SamplePlayer48",
        "SamplePlayer49","SamplePlayer50","SamplePlayer51","SamplePlayer52","SamplePlayer53","SamplePlayer54",
        "SamplePlayer55","SamplePlayer56","SamplePlayer57","SamplePlayer58","SamplePlayer59","SamplePlayer60",
        "SamplePlayer61","SamplePlayer62","SamplePlayer63","SamplePlayer64","SamplePlayer65","SamplePlayer66",
        "SamplePlayer67","SamplePlayer68","SamplePlayer69","SamplePlayer70","SamplePlayer71","SamplePlayer72",
        "SamplePlayer73","SamplePlayer74","SamplePlayer75","SamplePlayer76","SamplePlayer77","SamplePlayer78"
    };

    private final Random rng = new Random();
    private int timer = 0;
    private int currentDelayTicks = 0;

    public FakePayments() {
        super("Fake Payments", "Displays fake payment messages from random players.",
                -1, Category.RIG);
        addSettings(randomDelay, fixedDelay, minDelay, maxDelay,
                minAmountK, maxAmountK, showAsOverlay);
    }

    @Override
    public void onEnable() {
        timer = 0;
        currentDelayTicks = nextDelayTicks();
    }

    @Override
    public void onDisable() {
        timer = 0;
        currentDelayTicks = 0;
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        timer++;
        if (timer >= currentDelayTicks) {
            timer = 0;
            currentDelayTicks = nextDelayTicks();
            sendFakePayment();
        }
    }

    private int nextDelayTicks() {
        if (randomDelay.getValue()) {
            int lo = minDelay.getIntValue();
            int hi = Math.max(lo, maxDelay.getIntValue());
            int secs = lo + rng.nextInt(hi - lo + 1);
            return secs * 20;
        }
        return fixedDelay.getIntValue() * 20;
    }

    private void sendFakePayment() {
        String name = NAMES[rng.nextInt(NAMES.length)];
        if (rng.nextInt(100) < 15) name = "." + name;

        long amountK = minAmountK.getIntValue()
                + (long)(rng.nextDouble() * (maxAmountK.getIntValue() - minAmountK.getIntValue()));
        long amount = roundAmount(amountK * 1_000);

        class_5250 msg = class_2561.method_43470(name)
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x0FA3E7)));
        msg.method_10852(class_2561.method_43470(" paid you ")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xAAAAAA))));
        msg.method_10852(class_2561.method_43470("$" + formatAmount(amount))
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
        RigFakeScoreboard sb = RigFakeScoreboard.get();
        if (sb != null && sb.isEnabled()) sb.addMoney(amount);
    }

    private long roundAmount(long amount) {
        if (amount >= 10_000_000)  return (amount / 5_000_000) * 5_000_000;
        if (amount >= 1_000_000)   return (amount / 1_000_000) * 1_000_000;
        if (amount >= 100_000)     return (amount / 100_000)   * 100_000;
        if (amount >= 10_000)      return (amount / 10_000)    * 10_000;
        return (amount / 1_000) * 1_000;
    }

    private String formatAmount(long amount) {
        if (amount >= 1_000_000_000_000L) return String.format("%.0fT", amount / 1_000_000_000_000.0);
        if (amount >= 1_000_000_000L)     return String.format("%.0fB", amount / 1_000_000_000.0);
        if (amount >= 1_000_000L)         return String.format("%.0fM", amount / 1_000_000.0);
        if (amount >= 1_000L)             return String.format("%.0fK", amount / 1_000.0);
        return String.valueOf(amount);
    }
}
