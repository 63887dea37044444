package it.optimizer.client;

import static it.optimizer.client.RenderModulesTest.enable;
import static it.optimizer.client.RenderModulesTest.frame;
import static it.optimizer.client.RenderModulesTest.setting;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.events.AttackEvent;
import it.optimizer.client.mixin.HeldItemRendererMixin;
import it.optimizer.client.mixin.LivingEntityMixin;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.misc.AutoWalk;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.modules.render.HUD;
import it.optimizer.client.module.modules.render.KeybindList;
import it.optimizer.client.module.modules.render.NameTags;
import it.optimizer.client.module.modules.render.PlayerRadar;
import it.optimizer.client.module.modules.render.Swing;
import it.optimizer.client.module.modules.render.TargetHUD;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.StringSetting;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import net.minecraft.RenderLog;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_293;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.minecraft.class_742;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The HUD-pass render modules, and the parts of the mixin-only ones that run without the game object. */
class RenderHudTest extends GameTest {
    class_742 player(String name, double x, double z) {
        class_742 p = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), name));
        p.method_5814(x, 0, z);
        mc.field_1687.addEntity(p);
        return p;
    }

    static List<RenderLog.Mesh> textMeshes() {
        return RenderLog.MESHES.stream().filter(m -> m.texture() != null).toList();
    }

    static float maxX(RenderLog.Mesh m) {
        return (float) m.vertices().stream().mapToDouble(RenderLog.Vertex::x).max().orElseThrow();
    }

    @Test
    void hudShowsEnabledModulesFpsPingTimeAndCoordsEachBehindItsSwitch() throws Exception {
        HUD hud = enable(HUD.class);
        enable(Sprint.class);
        mc.method_1562().playerList.put(mc.field_1724.method_5667(), new class_640(mc.field_1724.method_7334(), 42));
        mc.field_1724.method_5814(1.5, 0, -2);
        frame();
        List<String> texts = glyphTexts();
        assertEquals(List.of("LARP CLIENT", "Sprint", "HUD"), texts.subList(0, 3));
        assertTrue(texts.get(3).matches("60 FPS \\| 42 ms \\| \\d\\d:\\d\\d:\\d\\d"), texts.get(3));
        assertEquals(String.format("X: %.1f Y: %.1f Z: %.1f", 1.5, 0.0, -2.0), texts.get(4));
        // names right-aligned, coordinates at the bottom left
        assertEquals(843, maxX(textMeshes().get(1)), 2);
        assertEquals(843, maxX(textMeshes().get(2)), 2);
        assertEquals(452, textMeshes().get(4).vertices().get(0).y(), 1);
        for (String s : new String[]{"Watermark", "Show FPS", "Show Coords"}) ((BooleanSetting) setting(hud, s)).setValue(false);
        frame();
        texts = glyphTexts();
        assertEquals(3, texts.size());
        assertTrue(texts.get(2).matches("42 ms \\| \\d\\d:\\d\\d:\\d\\d"), texts.get(2));
    }

    @Test
    void keybindListShowsBoundModulesWithTheirKeys() throws Exception {
        KeybindList list = enable(KeybindList.class);
        Module sprint = enable(Sprint.class), walk = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(AutoWalk.class);
        sprint.setKeybind('K');
        walk.setKeybind('J');
        frame();
        List<String> texts = glyphTexts();
        assertEquals("Keybinds", texts.get(0));
        assertEquals(14, textMeshes().get(0).vertices().get(0).x(), 1);
        assertEquals(204, textMeshes().get(0).vertices().get(0).y(), 1);
        assertEquals(0xFF50DC64, textMeshes().get(texts.indexOf("Sprint  [K]")).vertices().get(0).color());
        assertEquals(0x8CA0A0A0, textMeshes().get(texts.indexOf("AutoWalk  [J]")).vertices().get(0).color());
        assertFalse(texts.contains("Keybind List  [?]"));
        ((BooleanSetting) setting(list, "Show Inactive")).setValue(false);
        frame();
        assertEquals(List.of("Keybinds", "Sprint  [K]"), glyphTexts());
    }

    @Test
    void playerRadarDotPerPlayerInRangeAtItsBearing() {
        enable(PlayerRadar.class);
        player("North", 0, -20);
        player("East", 20, 0);
        player("Far", 150, 0);
        frame();
        // facing south (yaw 0): north is below the centre (60, 60), east to the left; 50 px show 100 blocks
        List<RenderLog.Mesh> dots = RenderLog.MESHES.stream().filter(m -> m.vertices().get(0).color() == 0xFFFF3232).toList();
        assertEquals(2, dots.size());
        for (int i = 0; i < 2; i++) {
            var v = dots.get(i).vertices();
            float x = (float) v.stream().mapToDouble(RenderLog.Vertex::x).average().orElseThrow();
            float y = (float) v.stream().mapToDouble(RenderLog.Vertex::y).average().orElseThrow();
            assertEquals(i == 0 ? 60 : 50, x, 0.5);
            assertEquals(i == 0 ? 70 : 60, y, 0.5);
        }
    }

    @Test
    void targetHudShowsTheHitPlayerUntilTheTimeout() throws Exception {
        TargetHUD hud = enable(TargetHUD.class);
        class_742 steve = player("Steve", 3, 0);
        steve.health = 15;
        mc.method_1562().playerList.put(steve.method_5667(), new class_640(steve.method_7334(), 30));
        mc.field_1692 = steve;
        LarpClientClient.INSTANCE.getEventBus().post(new AttackEvent());
        frame();
        assertEquals(List.of("Steve", "3.0m", "15.0 HP", "30ms"), glyphTexts());
        assertEquals(481, textMeshes().get(0).vertices().get(0).x(), 1);
        assertEquals(48, textMeshes().get(0).vertices().get(0).y(), 1);
        Field last = TargetHUD.class.getDeclaredField("lastAttackTime");
        last.setAccessible(true);
        last.setLong(hud, System.currentTimeMillis() - 10_001);
        frame();
        assertTrue(RenderLog.MESHES.isEmpty());
    }

    @Test
    void nameTagsNumberOtherPlayersUnderTheFakeNameAnewAfterAToggle() {
        NameTags tags = enable(NameTags.class);
        ((StringSetting) setting(tags, "Fake Name")).setValue("Ghost");
        UUID a = UUID.randomUUID(), b = UUID.randomUUID(), self = mc.field_1724.method_5667();
        assertEquals("Ghost-1", tags.getReplacementName(a, "Alex"));
        assertEquals("Ghost-2", tags.getReplacementName(b, "Bob"));
        assertEquals("Ghost-1", tags.getReplacementName(a, "Alex"));
        assertEquals("Player", tags.getReplacementName(self, "Player"));
        tags.toggle();
        tags.toggle();
        assertEquals("Ghost-1", tags.getReplacementName(b, "Bob"));
    }

    @Test
    void swingSetsTheSwingDurationAndMovesTheMainHand() throws Exception {
        Swing swing = enable(Swing.class);
        Swing.speed.setValue(12);
        swing.mainX.setValue(0.5);
        swing.mainScale.setValue(0.5);
        Method duration = LivingEntityMixin.class.getDeclaredMethod("onGetHandSwingDuration", CallbackInfoReturnable.class);
        duration.setAccessible(true);
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("method_6028", true);
        duration.invoke(new LivingEntityMixin() { protected int method_6028() { return 6; } }, cir);
        assertEquals(12, cir.getReturnValue());
        Swing.speed.setValue(6);
        Method offset = HeldItemRendererMixin.class.getDeclaredMethod("onApplyEquipOffset", class_4587.class, class_1306.class, float.class, CallbackInfo.class);
        offset.setAccessible(true);
        class_4587 hand = new class_4587();
        offset.invoke(new HeldItemRendererMixin() {}, hand, class_1306.RIGHT, 0f, new CallbackInfo("method_3224", false));
        assertEquals(new Vector3f(0.5f, 0, 0), hand.method_23760().method_23761().getTranslation(new Vector3f()));
        assertEquals(0.5f, hand.method_23760().method_23761().getScale(new Vector3f()).x, 1e-6);
        // while the main hand uses an item it stays where the game put it
        mc.field_1724.activeHand = class_1268.field_5808;
        class_4587 using = new class_4587();
        offset.invoke(new HeldItemRendererMixin() {}, using, class_1306.RIGHT, 0f, new CallbackInfo("method_3224", false));
        assertEquals(new org.joml.Matrix4f(), using.method_23760().method_23761());
    }
}
