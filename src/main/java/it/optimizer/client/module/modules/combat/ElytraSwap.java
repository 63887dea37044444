package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.utils.InventoryUtil;
import it.optimizer.client.utils.InventoryUtils;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1802;

/**
 * On enable: swaps a worn elytra for the first chest armour in the inventory, or the chest slot
 * for the first elytra, then turns off.
 */
@Environment(EnvType.CLIENT)
public final class ElytraSwap extends Module {
    public ElytraSwap() {
        super("Elytra Swap", "Swaps between elytra and chestplate.", -1, Category.COMBAT);
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 == null) { toggle(); return; }
        boolean wearing = mc.field_1724.method_31548().method_7372(class_1304.field_6174.method_5927()).method_31574(class_1802.field_8833);
        int slot = InventoryUtil.find(s -> wearing
                ? !s.method_31574(class_1802.field_8833) && mc.field_1724.method_32326(s) == class_1304.field_6174
                : s.method_31574(class_1802.field_8833), 36);
        if (slot == -1) {
            Utils.chatLog("[ElytraSwap] Nothing to swap.");
        } else {
            // Pick up the item, swap it with the chest slot (6 in the player's screen handler), put the old piece back.
            int from = InventoryUtils.getServerSlot(slot), syncId = mc.field_1724.field_7512.field_7763;
            for (int s : new int[]{from, 6, from})
                mc.field_1761.method_2906(syncId, s, 0, class_1713.field_7790, mc.field_1724);
        }
        toggle();
    }
}
