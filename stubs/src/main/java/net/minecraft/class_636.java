// Stand-in for Minecraft's client/network/ClientPlayerInteractionManager: attacks, item uses, slot clicks and block breaking, recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    /** One record per action: "attack", "useItem", "useBlock", "click", "attackBlock", "break". */
    public record Action(String kind, Object target, int slot, int button, Object how) {}

    private final class_310 client;
    public final List<Action> actions = new ArrayList<>();
    private class_2338 breaking;

    public class_636(class_310 client) {
        this.client = client;
    }

    /**
     * Nothing reaches a server here: the attack is only recorded, unlike the game, which sends an
     * attack packet.
     */
    public void method_2918(class_1657 player, class_1297 target) { // attackEntity
        actions.add(new Action("attack", target, player.method_31548().field_7545, 0, player.method_6047()));
        player.lastAttackTicks = 0;
        if (target instanceof class_1309 living && player.method_6047().method_7909() instanceof class_1743) living.blocking = false;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) { // interactItem
        class_1799 stack = hand == class_1268.field_5808 ? player.method_6047() : player.method_6079();
        actions.add(new Action("useItem", stack.method_7909(), player.method_31548().field_7545, 0, hand));
        return stack.method_7960() ? class_1269.PASS : class_1269.SUCCESS;
    }

    /** Uses the held item on a block face: a respawn anchor takes the use first, else a block item places its block beside it. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) { // interactBlock
        class_1799 stack = hand == class_1268.field_5808 ? player.method_6047() : player.method_6079();
        actions.add(new Action("useBlock", hit.method_17777(), player.method_31548().field_7545, 0, stack.method_7909()));
        class_2680 state = client.field_1687 == null ? null : client.field_1687.method_8320(hit.method_17777());
        if (state != null && state.method_26204() instanceof class_4969 anchor && anchor.use(client.field_1687, hit.method_17777(), state, stack)) return class_1269.SUCCESS;
        if (stack.method_7909() instanceof class_1747 bi && client.field_1687 != null) {
            client.field_1687.method_8501(hit.method_17777().method_10093(hit.method_17780()), bi.block.method_9564());
            return class_1269.SUCCESS;
        }
        return stack.method_7960() ? class_1269.PASS : class_1269.SUCCESS;
    }

    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) { // clickSlot
        actions.add(new Action("click", syncId, slot, button, action));
        if (player.field_7512.field_7763 == syncId) player.field_7512.onSlotClick(slot, button, action, player);
    }

    public boolean method_2910(class_2338 pos, class_2350 dir) { // attackBlock
        actions.add(new Action("attackBlock", pos, 0, 0, dir));
        breaking = pos;
        return true;
    }

    /** Mining here takes one tick: the block under the cursor breaks. */
    public boolean method_2902(class_2338 pos, class_2350 dir) { // updateBlockBreakingProgress
        if (!pos.equals(breaking)) method_2910(pos, dir);
        method_2899(pos);
        breaking = null;
        return true;
    }

    public boolean method_2899(class_2338 pos) { // breakBlock
        actions.add(new Action("break", pos, 0, 0, null));
        return client.field_1687 != null && client.field_1687.method_8501(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_2923() { return breaking != null; } // isBreakingBlock
}
