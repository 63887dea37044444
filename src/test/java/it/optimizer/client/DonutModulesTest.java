package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.events.PacketReceiveEvent;
import it.optimizer.client.event.events.SetBlockStateEvent;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.donut.AutoBlazeRodMacro;
import it.optimizer.client.module.modules.donut.AutoSell;
import it.optimizer.client.module.modules.donut.AutoSpawnerSell;
import it.optimizer.client.module.modules.donut.GrowthESP;
import it.optimizer.client.module.modules.donut.SpawnerProtect;
import it.optimizer.client.module.modules.donut.TpaMacro;
import it.optimizer.client.module.modules.rig.PaperRig;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.module.setting.StringSetting;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1299;
import net.minecraft.class_1545;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_293;
import net.minecraft.class_476;
import net.minecraft.class_636;
import net.minecraft.class_742;
import net.minecraft.class_7439;
import net.minecraft.class_7472;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import stub.GameStart;

class DonutModulesTest extends GameTest {
    private static void setString(Module m, String name, String value) {
        ((StringSetting) setting(m, name)).setValue(value);
    }

    private class_742 player(String name, double x, double z) {
        class_742 p = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), name));
        p.method_5814(x, 0, z);
        mc.field_1687.addEntity(p);
        return p;
    }

    private class_476 openContainer(String title) {
        class_1707 handler = new class_1707(6, mc.field_1724.method_31548());
        class_476 screen = new class_476(handler, class_2561.method_43470(title));
        mc.method_1507(screen);
        mc.field_1724.field_7512 = handler;
        return screen;
    }

    @Test
    void blazeMacroAttacksTheBlazeOnlyWithAFullCooldown() {
        on(AutoBlazeRodMacro.class);
        class_1545 blaze = new class_1545(class_1299.BLAZE, mc.field_1687);
        mc.field_1692 = blaze;
        GameStart.tick();
        GameStart.tick();
        List<class_636.Action> attacks = actions("attack");
        assertEquals(1, attacks.size());
        assertEquals(blaze, attacks.get(0).target());
        assertEquals(1, mc.field_1724.swings);
    }

    @Test
    void autoSellSellsAFullInventoryOncePerDelayAndEmptiesItIntoTheSellScreen() {
        on(AutoSell.class);
        for (int i = 0; i < 35; i++) mc.field_1724.method_31548().method_5447(i, new class_1799(class_1802.field_8407));
        GameStart.tick();
        assertTrue(mc.method_1562().method_48296().sent.isEmpty());
        mc.field_1724.method_31548().method_5447(35, new class_1799(class_1802.field_8407));
        GameStart.tick();
        GameStart.tick();
        assertEquals(List.of(new class_7472("sell")), mc.method_1562().method_48296().sent);

        openContainer("Chest");
        GameStart.tick();
        assertTrue(mc.field_1761.actions.isEmpty());
        openContainer("Sell Items");
        GameStart.tick();
        assertEquals(36, actions("click").stream().filter(a -> a.how() == class_1713.field_7794).count());
        assertTrue(Arrays.stream(mc.field_1724.method_31548().main).allMatch(class_1799::method_7960));
        assertNull(mc.field_1755);
    }

    @Test
    void autoSpawnerSellClicksTheSellSlotOncePerDelay() {
        on(AutoSpawnerSell.class);
        class_1707 handler = (class_1707) openContainer("Chest").method_17577();
        handler.field_7761.get(0).method_7673(new class_1799(class_1802.field_8407));
        handler.field_7761.get(4).method_7673(new class_1799(class_1802.field_8407).set(class_9334.CUSTOM_NAME, class_2561.method_43470("Sell All")));
        GameStart.tick();
        assertTrue(mc.field_1761.actions.isEmpty());
        mc.method_1507(new class_476(handler, class_2561.method_43470("Spawner")));
        GameStart.tick();
        GameStart.tick();
        List<class_636.Action> clicks = actions("click");
        assertEquals(1, clicks.size());
        assertEquals(4, clicks.get(0).slot());
    }

    @Test
    void growthEspBoxesOnlyGrownCropsAndFollowsBlockChanges() throws Exception {
        class_2302 wheat = new class_2302();
        mc.field_1687.method_8501(new class_2338(1, 0, 1), new class_2680(wheat, 7));
        mc.field_1687.method_8501(new class_2338(2, 0, 2), new class_2680(wheat, 3));
        RenderModulesTest.awaitScans(on(GrowthESP.class));
        List<float[]> boxes = RenderModulesTest.frameBoxes(class_293.class_5596.field_27382);
        assertEquals(1, boxes.size());
        RenderModulesTest.assertBox(boxes.get(0), 1, 0, 1, 2, 1, 2);

        class_2338 pos = new class_2338(2, 0, 2);
        mc.field_1687.method_8501(pos, new class_2680(wheat, 7));
        LarpClientClient.INSTANCE.getEventBus().post(new SetBlockStateEvent(pos, new class_2680(wheat, 7), new class_2680(wheat, 3)));
        assertEquals(2, RenderModulesTest.frameBoxes(class_293.class_5596.field_27382).size());
    }

    @Test
    void spawnerProtectMinesNearestSpawnersFirstWhenAStrangerComesThenStops() {
        SpawnerProtect module = on(SpawnerProtect.class);
        ((PlayerListSetting) module.getSettings().get(2)).addPlayer("Friend");
        class_2338 near = new class_2338(2, 0, 0), far = new class_2338(0, 0, 3), outOfReach = new class_2338(6, 0, 0);
        for (class_2338 p : List.of(near, far, outOfReach)) mc.field_1687.method_8501(p, class_2246.field_10260.method_9564());
        player("Friend", 5, 0);
        class_742 stranger = player("Stranger", 30, 0);
        GameStart.tick();
        assertTrue(actions("break").isEmpty());

        stranger.method_5814(20, 0, 0);
        for (int i = 0; i < 3; i++) GameStart.tick();
        assertEquals(List.of(near, far), actions("break").stream().map(class_636.Action::target).toList());
        assertTrue(mc.field_1687.method_8320(far).method_26215());
        assertEquals(class_2246.field_10260, mc.field_1687.method_8320(outOfReach).method_26204());
        assertEquals(1, mc.field_1724.chat.size());
        assertFalse(module.isEnabled());
    }

    @Test
    void tpaMacroRequestsEveryDelayUntilAccepted() {
        TpaMacro module = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(TpaMacro.class);
        setString(module, "Target", "Steve");
        module.setEnabled(true);
        GameStart.tick();
        GameStart.tick();
        assertEquals(List.of(new class_7472("tpa Steve")), mc.method_1562().method_48296().sent);
        LarpClientClient.INSTANCE.getEventBus().post(new PacketReceiveEvent(new class_7439(class_2561.method_43470("Steve is busy."))));
        assertTrue(module.isEnabled());
        LarpClientClient.INSTANCE.getEventBus().post(new PacketReceiveEvent(new class_7439(class_2561.method_43470("Steve accepted your request."))));
        assertFalse(module.isEnabled());
    }

    @Test
    void tpaMacroWithoutTargetSaysSoAndTurnsOff() {
        TpaMacro module = on(TpaMacro.class);
        GameStart.tick();
        assertFalse(module.isEnabled());
        assertEquals(1, mc.field_1724.chat.size());
        assertTrue(mc.method_1562().method_48296().sent.isEmpty());
    }

    @Test
    void paperRigRenamesOnlyPaperAndOnlyWithAName() {
        PaperRig rig = on(PaperRig.class);
        class_1799 paper = new class_1799(class_1802.field_8407);
        assertNull(rig.getRiggedName(paper, "Paper"));
        setString(rig, "Name", "$1,000,000 Note");
        assertEquals("$1,000,000 Note", rig.getRiggedName(paper, "Paper"));
        assertNull(rig.getRiggedName(new class_1799(class_1802.field_8288), "Totem Of Undying"));
    }
}
