package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.optimizer.client.event.events.PostItemUseEvent;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.client.ChatMacro;
import it.optimizer.client.module.modules.client.SelfDestruct;
import it.optimizer.client.module.modules.client.Settings;
import it.optimizer.client.module.modules.misc.AutoEat;
import it.optimizer.client.module.modules.misc.CordSnapper;
import it.optimizer.client.module.modules.misc.FastPlace;
import it.optimizer.client.module.modules.misc.Freecam;
import it.optimizer.client.module.modules.misc.KeyPearl;
import it.optimizer.client.module.modules.misc.RegionMap;
import it.optimizer.client.module.modules.misc.SkinProtect;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.StringSetting;
import java.util.List;
import net.minecraft.RenderLog;
import net.minecraft.class_1068;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2797;
import net.minecraft.class_304;
import net.minecraft.class_408;
import net.minecraft.class_7472;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import stub.GameStart;

class MiscModulesTest extends GameTest {
    private void hold(int key, boolean down) {
        GLFW.setPressed(key, false, down);
    }

    @Test
    void autoEatEatsFoodFromTheHotbarAndGoesBack() {
        class_1661 inv = mc.field_1724.method_31548();
        class_304 use = mc.field_1690.field_1904;
        inv.method_5447(3, new class_1799(class_1802.field_8463, 2));
        mc.field_1724.method_7344().foodLevel = 15;
        on(AutoEat.class);
        GameStart.tick();
        assertFalse(use.method_1434());
        mc.field_1724.method_7344().foodLevel = 14;
        GameStart.tick();
        assertEquals(3, inv.field_7545);
        assertTrue(use.method_1434());
        mc.field_1724.method_7344().foodLevel = 15;
        GameStart.tick();
        assertFalse(use.method_1434());
        assertEquals(0, inv.field_7545);
    }

    @Test
    void autoEatStopsWhenTheFoodIsGoneAndLooksOnlyInTheHotbar() {
        class_1661 inv = mc.field_1724.method_31548();
        class_304 use = mc.field_1690.field_1904;
        inv.method_5447(2, new class_1799(class_1802.field_8634));
        inv.method_5447(5, new class_1799(class_1802.field_8463, 1));
        inv.method_5447(12, new class_1799(class_1802.field_8367));
        mc.field_1724.method_7344().foodLevel = 3;
        on(AutoEat.class);
        GameStart.tick();
        assertEquals(5, inv.field_7545);
        inv.method_5438(5).method_7939(0);
        GameStart.tick();
        assertFalse(use.method_1434());
        assertEquals(0, inv.field_7545);
        GameStart.tick();
        assertFalse(use.method_1434());
        assertEquals(0, inv.field_7545);
    }

    @Test
    void cordSnapperCopiesTheBlockPositionAndTurnsOff() {
        mc.field_1724.method_5814(3.5, 2, -1.5);
        CordSnapper snapper = on(CordSnapper.class);
        assertEquals("3 2 -2", mc.field_1774.method_1460());
        assertTrue(mc.field_1724.chat.get(mc.field_1724.chat.size() - 1).getString().contains("3 2 -2"));
        assertFalse(snapper.isEnabled());

        mc.field_1774.method_1455("old");
        mc.onDisconnected(mc.method_1562().method_48296());
        snapper.setEnabled(true);
        assertFalse(snapper.isEnabled());
        assertEquals("old", mc.field_1774.method_1460());
    }

    @Test
    void fastPlaceZeroesTheCooldownOnlyForBlocks() {
        on(FastPlace.class);
        mc.field_1724.method_31548().method_5447(0, new class_1799(class_2246.field_10340.method_8389()));
        PostItemUseEvent block = new PostItemUseEvent(4);
        LarpClientClient.INSTANCE.getEventBus().post(block);
        assertEquals(0, block.cooldown);
        mc.field_1724.method_31548().method_5447(0, new class_1799(class_1802.field_8634));
        PostItemUseEvent pearl = new PostItemUseEvent(4);
        LarpClientClient.INSTANCE.getEventBus().post(pearl);
        assertEquals(4, pearl.cooldown);
    }

    @Test
    void freecamFliesFromTheEyesWhereItLooksWhileThePlayerStays() {
        Freecam cam = on(Freecam.class);
        double eyeY = mc.field_1724.method_33571().field_1351;
        assertEquals(eyeY, cam.getInterpolatedY(1), 1e-9);
        hold('W', true);
        mc.field_1690.field_1894.method_23481(true);
        GameStart.tick();
        // Yaw 0 faces +z
        assertEquals(0, cam.getInterpolatedZ(0), 1e-9);
        assertEquals(0.5, cam.getInterpolatedZ(0.5f), 1e-9);
        assertEquals(1, cam.getInterpolatedZ(1), 1e-9);
        assertFalse(mc.field_1690.field_1894.method_1434());
        assertEquals(0, mc.field_1724.method_23321());

        cam.updateRotation(90, 200);
        assertEquals(90, cam.getInterpolatedPitch(0));
        hold('W', false);
        hold(GLFW.GLFW_KEY_SPACE, true);
        hold('A', true);
        GameStart.tick();
        // Yaw 90 faces -x, so left is +z; up and left share the step of 1
        double d = Math.sqrt(0.5);
        assertEquals(0, cam.getInterpolatedX(1), 1e-9);
        assertEquals(1 + d, cam.getInterpolatedZ(1), 1e-9);
        assertEquals(eyeY + d, cam.getInterpolatedY(1), 1e-9);
    }

    @Test
    void keyPearlThrowsAPearl() {
        class_1661 inv = mc.field_1724.method_31548();
        inv.method_5447(0, new class_1799(class_1802.field_8287)); // held
        inv.method_5447(20, new class_1799(class_1802.field_8634)); // outside the hotbar
        KeyPearl m = on(KeyPearl.class);
        ((BindSetting) setting(m, "Activate Key")).setValue('P');
        ((NumberSetting) setting(m, "Switch Delay")).setValue(1);
        hold('P', true);
        GameStart.tick();
        assertTrue(actions("useItem").isEmpty());

        inv.method_5447(5, new class_1799(class_1802.field_8634));
        GameStart.tick();
        assertEquals(class_1802.field_8634, actions("useItem").get(0).target());
        inv.method_5447(5, class_1799.field_8037); // that was the last pearl
        GameStart.tick();
        assertEquals(0, inv.field_7545);
    }

    @Test
    void regionMapDrawsLoadedColumnsAroundYouInTheirMapColour() {
        mc.field_1687.method_8501(new class_2338(3, 0, 5), class_2246.field_10540.method_9564());
        on(RegionMap.class);
        RenderLog.clear();
        GameStart.frame(1);
        // Default: at (10, 10), 65 columns on 65 pixels, you in column 32; obsidian tops one stone column
        List<RenderLog.Fill> stone = RenderLog.FILLS.stream().filter(f -> f.color() == 0xFF707070).toList();
        assertEquals(255, stone.size());
        assertTrue(stone.contains(new RenderLog.Fill(34, 49, 35, 50, 0xFF707070)));
        assertTrue(RenderLog.FILLS.contains(new RenderLog.Fill(45, 47, 46, 48, 0xFF191919)));
        assertTrue(RenderLog.FILLS.contains(new RenderLog.Fill(42, 42, 43, 43, -1)));
    }

    @Test
    void skinProtectAnswersTheDefaultSkinOnlyWhileOn() {
        SkinProtect protect = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(SkinProtect.class);
        assertNull(protect.getSkin(mc.field_1724.method_5667()));
        protect.setEnabled(true);
        assertEquals(class_1068.method_4648(mc.field_1724.method_5667()), protect.getSkin(mc.field_1724.method_5667()));
    }

    @Test
    void chatMacroSendsOncePerPressAsCommandOrChat() {
        ChatMacro macro = on(ChatMacro.class);
        StringSetting message = (StringSetting) setting(macro, "Message");
        ((BindSetting) setting(macro, "Activate Key")).setValue('M');
        var sent = mc.method_1562().method_48296().sent;
        message.setValue("/spawn");
        hold('M', true);
        GameStart.tick();
        GameStart.tick();
        hold('M', false);
        GameStart.tick();
        message.setValue("hi");
        hold('M', true);
        GameStart.tick();
        assertEquals(List.of(new class_7472("spawn"), new class_2797("hi")), sent);

        hold('M', false);
        GameStart.tick();
        message.setValue("");
        hold('M', true);
        GameStart.tick();
        hold('M', false);
        GameStart.tick();
        message.setValue("hi");
        mc.method_1507(new class_408(""));
        hold('M', true);
        GameStart.tick();
        assertEquals(2, sent.size());
    }

    @Test
    void selfDestructTurnsEverythingOffAndSilencesTheClient() throws Exception {
        Module sprint = on(Sprint.class);
        sprint.setKeybind('K');
        GameStart.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertTrue(mc.field_1755 == LarpClientClient.INSTANCE.GUI);
        SelfDestruct destruct = on(SelfDestruct.class);
        for (Module m : LarpClientClient.INSTANCE.getModuleManager().getModules()) assertFalse(m.isEnabled(), m.getName());
        assertNull(mc.field_1755);
        GameStart.pressKey('K');
        GameStart.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertFalse(sprint.isEnabled());
        assertFalse(LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class).isEnabled());
        assertFalse(destruct.isEnabled());
        GuiTest.openPauseMenu();
        assertFalse(RenderLog.strings().contains("LarpClient"), RenderLog.strings().toString());
    }
}
