package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.events.AttackEvent;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.combat.*;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import stub.GameStart;

class CombatModulesTest extends GameTest {
    private class_1661 inv() { return mc.field_1724.method_31548(); }

    private void give(int slot, class_1792 item) { inv().method_5447(slot, new class_1799(item)); }

    private static void ticks(int n) { for (int i = 0; i < n; i++) GameStart.tick(); }

    private class_742 player(double x, double y, double z) {
        class_742 p = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), "P"));
        p.method_5814(x, y, z);
        mc.field_1687.addEntity(p);
        return p;
    }

    private static class_3965 face(class_2338 pos, class_2350 side) {
        return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), side, pos, false);
    }

    private List<Integer> useSlots() { return actions("useBlock").stream().map(class_636.Action::slot).toList(); }

    @Test
    void aimAssistTurnsTowardTheNearestPlayerInView() {
        player(0, 0, 4);
        player(-3, 0, 3);
        player(0, 0, -2); // nearer, but behind
        mc.field_1724.yaw = 30;
        mc.field_1724.pitch = 10;
        on(AimAssist.class);
        mc.method_1507(new class_408(""));
        GameStart.tick();
        assertEquals(30, mc.field_1724.yaw, 1e-3);
        mc.method_1507(null);
        GameStart.tick();
        assertEquals(25, mc.field_1724.yaw, 1e-3);
        assertEquals(5, mc.field_1724.pitch, 1e-3);
    }

    @Test
    void anchorMacroChargesWithGlowstoneThenSetsOffWithTheTotem() {
        class_2338 pos = new class_2338(2, 0, 0);
        mc.field_1687.method_8501(pos, class_2246.field_23152.method_9564());
        mc.field_1765 = face(pos, class_2350.field_11036);
        give(1, class_1802.field_8801);
        give(4, class_1802.field_8288);
        on(AnchorMacro.class);
        ticks(3);
        assertEquals(List.of(1), useSlots());
        assertEquals(1, mc.field_1687.method_8320(pos).level);
        GameStart.tick();
        assertEquals(List.of(1, 4), useSlots());
        assertTrue(mc.field_1687.method_8320(pos).method_26215());
    }

    @Test
    void anchorMacroSetsOffAChargedAnchorWithoutGlowstone() {
        class_2338 pos = new class_2338(2, 0, 0);
        mc.field_1687.method_8501(pos, new class_2680(class_2246.field_23152, 2));
        mc.field_1765 = face(pos, class_2350.field_11036);
        give(6, class_1802.field_8288);
        on(AnchorMacro.class);
        ticks(3);
        assertEquals(List.of(6), useSlots());
        assertTrue(mc.field_1687.method_8320(pos).method_26215());
    }

    @Test
    void autoCrystalPlacesOnObsidianThenBreaksTheCrystal() {
        class_2338 obsidian = new class_2338(1, -1, 0);
        mc.field_1687.method_8501(obsidian, class_2246.field_10540.method_9564());
        give(3, class_1802.field_8301);
        on(AutoCrystal.class);
        mc.field_1765 = face(new class_2338(0, -1, 0), class_2350.field_11036); // stone
        GameStart.tick();
        mc.field_1765 = face(obsidian, class_2350.field_11043); // a side face
        GameStart.tick();
        mc.field_1765 = face(obsidian, class_2350.field_11036);
        GameStart.tick();
        assertEquals(1, actions("useBlock").size());
        class_636.Action use = actions("useBlock").get(0);
        assertEquals(List.of(obsidian, 3, class_1802.field_8301), List.of(use.target(), use.slot(), use.how()));

        class_1511 crystal = new class_1511(mc.field_1687);
        mc.field_1687.addEntity(crystal);
        mc.field_1765 = new class_3966(crystal);
        GameStart.tick();
        assertEquals(crystal, actions("attack").get(0).target());
        assertEquals(1, mc.field_1724.swings);
    }

    @Test
    void autoInventoryTotemFillsTheOffhandOnlyInTheInventoryScreen() {
        give(5, class_1802.field_8288);
        on(AutoInventoryTotem.class);
        ticks(3);
        assertTrue(mc.field_1724.method_6079().method_7960());
        mc.method_1507(new class_490(mc.field_1724));
        ticks(2);
        assertTrue(mc.field_1724.method_6079().method_31574(class_1802.field_8288));
        assertTrue(inv().method_5438(5).method_7960());
        int clicks = actions("click").size();
        give(6, class_1802.field_8288); // offhand already holds one: no swap
        ticks(3);
        assertEquals(clicks, actions("click").size());
    }

    @Test
    void autoTotemFillsTheOffhandAfterTheDelay() {
        give(20, class_1802.field_8288);
        on(AutoTotem.class);
        mc.method_1507(new class_408(""));
        ticks(3);
        assertTrue(mc.field_1724.method_6079().method_7960());
        mc.method_1507(null);
        GameStart.tick();
        assertTrue(mc.field_1724.method_6079().method_7960());
        GameStart.tick();
        assertTrue(mc.field_1724.method_6079().method_31574(class_1802.field_8288));
        assertTrue(inv().method_5438(20).method_7960());
    }

    @Test
    void doubleAnchorPlacesChargesAndSetsOffTwiceThenTurnsOff() {
        give(2, class_1802.field_23141);
        give(3, class_1802.field_8801);
        class_2338 floor = new class_2338(1, -1, 0), spot = floor.method_10084();
        mc.field_1765 = face(floor, class_2350.field_11036);
        Module m = on(DoubleAnchor.class);
        ticks(12);
        assertEquals(List.of(2, 3, 2, 2, 3, 2), useSlots());
        assertEquals(List.of(floor, spot, spot, floor, spot, spot), actions("useBlock").stream().map(class_636.Action::target).toList());
        assertTrue(mc.field_1687.method_8320(spot).method_26215());
        assertFalse(m.isEnabled());
    }

    @Test
    void elytraSwapSwapsTheElytraForTheChestplateAndBack() {
        class_1792 chestplate = new class_1792().armor(class_1304.field_6174);
        give(38, class_1802.field_8833);
        give(12, chestplate);
        Module m = on(ElytraSwap.class);
        assertEquals(List.of(chestplate, class_1802.field_8833), List.of(inv().method_5438(38).method_7909(), inv().method_5438(12).method_7909()));
        assertFalse(m.isEnabled());
        m.setEnabled(true);
        assertEquals(List.of(class_1802.field_8833, chestplate), List.of(inv().method_5438(38).method_7909(), inv().method_5438(12).method_7909()));
    }

    @Test
    void hoverTotemSwapsTheHoveredTotemIntoTheOffhand() {
        class_490 screen = new class_490(mc.field_1724);
        mc.method_1507(screen);
        class_1735 slot = screen.method_17577().field_7761.get(12);
        slot.method_7673(new class_1799(class_1802.field_8288));
        screen.setFocusedSlot(slot);
        on(HoverTotem.class);
        GameStart.tick();
        assertTrue(mc.field_1724.method_6079().method_31574(class_1802.field_8288));
        assertTrue(slot.method_7677().method_7960());
        slot.method_7673(new class_1799(class_1802.field_8288)); // offhand already holds one: no swap
        GameStart.tick();
        assertEquals(1, actions("click").size());
    }

    @Test
    void maceSwapHitsWithTheMaceAfterAFallAndSwitchesBack() {
        give(6, class_1802.field_49814);
        mc.field_1724.field_6017 = 1;
        on(MaceSwap.class);
        LarpClientClient.INSTANCE.getEventBus().post(new AttackEvent());
        assertEquals(0, inv().field_7545);
        mc.field_1724.field_6017 = 3;
        LarpClientClient.INSTANCE.getEventBus().post(new AttackEvent());
        mc.field_1761.method_2918(mc.field_1724, player(0, 0, 2));
        assertTrue(((class_1799) actions("attack").get(0).how()).method_31574(class_1802.field_49814));
        GameStart.tick();
        assertEquals(0, inv().field_7545);
    }

    @Test
    void shieldBreakerHitsABlockingPlayerWithTheAxeAndSwitchesBack() {
        class_742 target = player(0, 0, 2);
        target.blocking = true;
        give(7, new class_1743());
        mc.field_1765 = new class_3966(target);
        on(ShieldBreaker.class);
        GameStart.tick();
        assertEquals(7, actions("attack").get(0).slot());
        assertEquals(1, mc.field_1724.swings);
        ticks(2);
        assertEquals(0, inv().field_7545);
        assertEquals(1, actions("attack").size());
    }

    @Test
    void withoutTheirItemTheModulesDoNothing() {
        give(0, class_1802.field_8407);
        mc.field_1724.field_6017 = 5;
        for (Class<? extends Module> c : List.of(AnchorMacro.class, AutoCrystal.class, ShieldBreaker.class, MaceSwap.class, AutoTotem.class, AutoInventoryTotem.class, HoverTotem.class))
            on(c);
        class_2338 anchor = new class_2338(2, 0, 0), obsidian = new class_2338(1, -1, 0);
        mc.field_1687.method_8501(anchor, class_2246.field_23152.method_9564());
        mc.field_1687.method_8501(obsidian, class_2246.field_10540.method_9564());
        mc.field_1765 = face(anchor, class_2350.field_11036);
        ticks(3);
        mc.field_1765 = face(obsidian, class_2350.field_11036);
        ticks(3);
        class_742 target = player(0, 0, 2);
        target.blocking = true;
        mc.field_1765 = new class_3966(target);
        GameStart.tick();
        LarpClientClient.INSTANCE.getEventBus().post(new AttackEvent());
        class_490 screen = new class_490(mc.field_1724);
        mc.method_1507(screen);
        screen.setFocusedSlot(screen.method_17577().field_7761.get(36));
        ticks(3);
        assertEquals(List.of(), mc.field_1761.actions);
        assertEquals(0, inv().field_7545);
    }

    @Test
    void doubleAnchorAndElytraSwapSayWhatIsMissingAndTurnOff() {
        give(2, class_1802.field_23141);
        mc.field_1765 = face(new class_2338(1, -1, 0), class_2350.field_11036);
        Module anchor = on(DoubleAnchor.class), elytra = on(ElytraSwap.class);
        ticks(6);
        assertFalse(anchor.isEnabled() || elytra.isEnabled());
        assertEquals(List.of(), mc.field_1761.actions);
        List<String> chat = mc.field_1724.chat.stream().map(class_2561::getString).toList();
        assertEquals(2, chat.size());
        assertTrue(chat.get(0).endsWith("[DoubleAnchor] No respawn anchor or glowstone in hotbar."), chat.get(0));
        assertTrue(chat.get(1).endsWith("[ElytraSwap] Nothing to swap."), chat.get(1));
    }
}
