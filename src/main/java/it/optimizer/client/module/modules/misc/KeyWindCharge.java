package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;
import it.optimizer.client.utils.KeyUtils;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

@Environment(EnvType.CLIENT)
public class KeyWindCharge extends it.optimizer.client.module.Module {

    private final BindSetting    activateKey    = new BindSetting("Activate Key", -1, false);
    private final NumberSetting  throwDelay     = new NumberSetting("Delay",       0, 20, 0, 1);
    private final BooleanSetting switchBack     = new BooleanSetting("Switch Back", true);
    private final NumberSetting  switchBackDelay = new NumberSetting("Switch Delay", 0, 20, 0, 1);

    private boolean active    = false;
    private boolean thrown    = false;
    private int     throwCtr  = 0;
    private int     prevSlot;
    private int     switchCtr = 0;
    private final class_1792 item;

    public KeyWindCharge() {
        this("Key Wind Charge", "Throws a wind charge automatically on key press.", class_1802.field_49098);
    }

    // The same sequence with another throwable item (KeyPearl).
    protected KeyWindCharge(String name, String description, class_1792 item) {
        super(name, description, -1, Category.MISC);
        this.item = item;
        addSettings(activateKey, throwDelay, switchBack, switchBackDelay);
    }

    @Override
    public void onEnable() {
        // Clears any half-finished sequence left from before the module was disabled.
        reset();
        super.onEnable();
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1755 != null) return;

        // A press only arms the sequence; it then runs to the end over the following ticks even
        // after the key is let go.
        if (KeyUtils.isKeyPressed(activateKey.getValue())) {
            active = true;
        }

        if (!active) return;

        // -1 means not captured yet. reset sets it back, so the slot is recorded once per
        // sequence, before the first swap.
        if (prevSlot == -1)
            prevSlot = mc.field_1724.method_31548().field_7545;

        // With no such item in the hotbar before the throw the sequence ends, so nothing else is
        // used; after it, the last one may be gone and the switch back still comes.
        if (!InventoryUtil.swap(item) && !thrown) { reset(); return; }

        // Counts whole ticks: with a delay of 3, the throw happens on the fourth active tick. The
        // swap above repeats on every waiting tick.
        if (throwCtr < throwDelay.getIntValue()) { throwCtr++; return; }

        if (!thrown) {
            class_1269 res = mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
            if (res.method_23665() && Utils.shouldSwingHand(res))
                mc.field_1724.method_6104(class_1268.field_5808);
            // Set even when the use fails, so there is one attempt per sequence.
            thrown = true;
        }

        if (switchBack.getValue()) {
            // With a switch delay of 2, the old slot comes back two ticks after the throw tick.
            if (switchCtr < switchBackDelay.getIntValue()) { switchCtr++; return; }
            InventoryUtil.swap(prevSlot);
            reset();
        } else {
            reset();
        }
    }

    private void reset() {
        prevSlot  = -1;
        switchCtr = 0;
        throwCtr  = 0;
        thrown    = false;
        active    = false;
    }
}
