package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

@Environment(EnvType.CLIENT)
public final class WindPearlMacro extends Module{

    private final NumberSetting delay = new NumberSetting("Delay", 1.0, 20.0, 8.0, 1.0);

    private int tickCounter = 0;
    private boolean active = false;
    private int prevSlot = -1;

    public WindPearlMacro() {
        super("Wind Pearl Macro", "Throws an ender pearl then fires a wind charge after a delay.", -1, Category.COMBAT);
        addSettings(delay);
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 == null || mc.field_1687 == null) { toggle(); return; }

        int pearlSlot = findSlot(class_1802.field_8634);
        if (pearlSlot == -1) {
            Utils.chatLog("[WindPearl] No ender pearl in hotbar.");
            toggle();
            return;
        }

        prevSlot = mc.field_1724.method_31548().field_7545;
        tickCounter = 0;
        active = true;

        // Throw the ender pearl immediately
        InventoryUtil.swap(pearlSlot);
        mc.field_1724.method_6104(class_1268.field_5808);
        mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);

        super.onEnable();
    }

    @Override
    public void onDisable() {
        active = false;
        tickCounter = 0;
        prevSlot = -1;
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (!active || mc.field_1724 == null) return;

        tickCounter++;

        if (tickCounter < delay.getIntValue()) return;

        // Swap to wind charge and throw
        int windSlot = findSlot(class_1802.field_49098);
        if (windSlot == -1) {
            Utils.chatLog("[WindPearl] No wind charge in hotbar.");
            if (prevSlot != -1) InventoryUtil.swap(prevSlot);
            finish();
            return;
        }

        InventoryUtil.swap(windSlot);
        mc.field_1724.method_6104(class_1268.field_5808);
        mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);

        // Restore original slot
        if (prevSlot != -1) InventoryUtil.swap(prevSlot);

        finish();
    }

    private int findSlot(class_1792 item) {
        for (int i = 0; i < 9; i++) {
            if (mc.field_1724.method_31548().method_5438(i).method_31574(item)) return i;
        }
        return -1;
    }

    private void finish() {
        active = false;
        toggle(); // auto-disable once the sequence ends
    }
}
