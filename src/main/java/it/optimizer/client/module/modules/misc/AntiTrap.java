/*
 * Cancels a PreItemUseEvent when the position the use would fill lands on or beside the local
 * player. onPreUse returns early unless mc.field_1724 and mc.field_1687 are set, the hit is a
 * class_3965 and the held stack is non-empty (and a class_1747 when Only Blocks is on). It then
 * derives placePos from the hit and asks isDangerousPlace, which runs a box-overlap test first and
 * then the feet, head and surround checks that the settings turn on. A cancelled event also gets
 * cooldown 4.
 */
package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PreItemUseEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public final class AntiTrap extends Module {
    private final BooleanSetting onlyBlocks = new BooleanSetting("Only Blocks", true);
    private final BooleanSetting protectFeet = new BooleanSetting("Protect Feet", true);
    private final BooleanSetting protectHead = new BooleanSetting("Protect Head", true);
    private final BooleanSetting protectSurround = new BooleanSetting("Protect Surround", false);
    /**
     * Read as an int by isDangerousPlace; radius 1 compares against 8 columns around the player
     * and radius 2 against 24, since the loop covers (2r+1)^2 offsets minus the centre.
     */
    private final NumberSetting surroundRadius = new NumberSetting("Surround Radius", 1, 2, 1, 1);

    public AntiTrap() {
        super("AntiTrap", "Prevents placing blocks that trap you", -1, Category.DONUT);
        this.addSettings(onlyBlocks, protectFeet, protectHead, protectSurround, surroundRadius);
    }

    @EventListener
    private void onPreUse(PreItemUseEvent e) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        // Any other hit result type ends the check, so nothing is cancelled when no block is
        // targeted.
        if (!(mc.field_1765 instanceof class_3965 hit)) return;

        class_1799 inHand = mc.field_1724.method_6047();
        if (inHand.method_7960()) return;
        if (onlyBlocks.getValue() && !(inHand.method_7909() instanceof class_1747)) return;

        // placePos is the hit's method_17777 position moved by method_10093 toward method_17780,
        // and that same side is passed on.
        class_2338 placePos = hit.method_17777().method_10093(hit.method_17780());
        if (!isDangerousPlace(placePos, hit.method_17780())) return;

        e.cancel();
        e.cooldown = 4;
    }

    private boolean isDangerousPlace(class_2338 placePos, class_2350 side) {
        if (mc.field_1724 == null) return false;

        class_238 playerBox = mc.field_1724.method_5829();
        class_238 placedBox = new class_238(placePos);
        // The full-block box at placePos is tested against the player's box before any setting is
        // read, so this case blocks the use even with every toggle off.
        if (placedBox.method_994(playerBox)) return true;

        class_2338 feet = mc.field_1724.method_24515();
        class_2338 head = feet.method_10084();

        if (protectFeet.getValue() && (placePos.equals(feet) || placePos.equals(feet.method_10074()))) return true;
        if (protectHead.getValue() && (placePos.equals(head) || placePos.equals(head.method_10084()))) return true;

        if (protectSurround.getValue()) {
            int radius = surroundRadius.getIntValue();
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // The centre is skipped here because feet and head are covered by their own
                    // toggles, so with Protect Surround on but Protect Feet off the feet position
                    // itself is still allowed.
                    if (dx == 0 && dz == 0) continue;
                    // Only offsets of feet and head with y 0 are compared, so surround protection
                    // covers exactly those two layers.
                    if (placePos.equals(feet.method_10069(dx, 0, dz))) return true;
                    if (placePos.equals(head.method_10069(dx, 0, dz))) return true;
                }
            }
        }

        return false;
    }
}
