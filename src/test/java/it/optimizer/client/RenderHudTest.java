/*
 * Checks what the HUD-pass render modules draw. Each test runs a frame through the static helpers
 * imported from RenderModulesTest and reads back the textured and plain meshes captured in
 * RenderLog. Assertions index strings in the order glyphTexts returns them, so they depend on the
 * order in which each module draws. Settings are changed between frames to show that each piece of
 * output follows its own switch. Mixin handlers are called directly by reflection on anonymous
 * subclasses of the mixin classes, with hand-built callback objects and matrix stacks.
 */
package it.optimizer.client;

import static it.optimizer.client.RenderModulesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.events.AttackEvent;
import it.optimizer.client.mixin.ChatScreenMixin;
import it.optimizer.client.mixin.HeldItemRendererMixin;
import it.optimizer.client.mixin.LivingEntityMixin;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.misc.AutoWalk;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.modules.render.*;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.font.Fonts;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The HUD-pass render modules, and the parts of the mixin-only ones that run without the game object. */
class RenderHudTest extends GameTest {
    /**
     * Builds a player entity with a fresh random UUID and the given name, passes x, 0, z to it and
     * adds it to the client world, so radar and target tests get extra players at known spots.
     */
    class_742 player(String name, double x, double z) {
        class_742 p = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), name));
        p.method_5814(x, 0, z);
        mc.field_1687.addEntity(p);
        return p;
    }

    static List<RenderLog.Mesh> textMeshes() {
        return RenderLog.MESHES.stream().filter(m -> m.texture() != null).toList();
    }

    /** The top left corner of the first character of the i-th string drawn. */
    static RenderLog.Vertex glyph(int i) {
        // Takes the first vertex of the i-th textured mesh, so i counts strings only; untextured
        // meshes drawn between them, such as backgrounds, don't shift it.
        return textMeshes().get(i).vertices().get(0);
    }

    /** A mesh's centre, "x y" rounded to pixels. */
    static String centre(RenderLog.Mesh m) {
        // Averages x and y over all vertices separately and rounds each, so a quad from (50, 60)
        // to (70, 80) gives "60 70"; orElseThrow fails the test on a mesh with no vertices.
        return Math.round(m.vertices().stream().mapToDouble(RenderLog.Vertex::x).average().orElseThrow()) + " "
                + Math.round(m.vertices().stream().mapToDouble(RenderLog.Vertex::y).average().orElseThrow());
    }

    @Test
    void hudShowsEnabledModulesFpsPingTimeAndCoordsEachBehindItsSwitch() throws Exception {
        // HUD and Sprint make a module list of two; with a 42 ms player-list entry and the
        // position 1.5, 0, -2, the first frame shows watermark, names, the FPS/ping/time line and
        // the coordinates in that order.
        HUD hud = on(HUD.class);
        on(Sprint.class);
        mc.method_1562().playerList.put(mc.field_1724.method_5667(), new class_640(mc.field_1724.method_7334(), 42));
        mc.field_1724.method_5814(1.5, 0, -2);
        frame();
        List<String> texts = glyphTexts();
        assertEquals(List.of("LARP CLIENT", "Sprint", "HUD"), texts.subList(0, 3));
        assertTrue(texts.get(3).matches("60 FPS \\| 42 ms \\| \\d\\d:\\d\\d:\\d\\d"), texts.get(3));
        String coords = String.format("X: %.1f Y: %.1f Z: %.1f", 1.5, 0.0, -2.0);
        assertEquals(coords, texts.get(4));
        // names right-aligned 10 px from the edge, coordinates at the bottom left
        assertEquals(854 - 11 - Fonts.FONT.getStringWidth("HUD"), glyph(2).x() + 1, 1);
        assertEquals(452, glyph(4).y(), 1);
        // With Watermark, Show FPS and Show Coords off, three strings remain: "Sprint", "HUD" and
        // the status line, which now starts at "42 ms".
        for (String s : new String[]{"Watermark", "Show FPS", "Show Coords"}) ((BooleanSetting) setting(hud, s)).setValue(false);
        frame();
        texts = glyphTexts();
        assertEquals(3, texts.size());
        assertTrue(texts.get(2).matches("42 ms \\| \\d\\d:\\d\\d:\\d\\d"), texts.get(2));
        // Flipping all six from that state turns Watermark, Show FPS and Show Coords back on and
        // Modules, Show Ping and Show Time off, leaving exactly the watermark, "60 FPS" and the
        // coordinates.
        for (String s : new String[]{"Watermark", "Modules", "Show FPS", "Show Ping", "Show Time", "Show Coords"}) {
            BooleanSetting b = setting(hud, s);
            b.setValue(!b.getValue());
        }
        frame();
        assertEquals(List.of("LARP CLIENT", "60 FPS", coords), glyphTexts());
    }

    @Test
    void keybindListShowsBoundModulesWithTheirKeys() throws Exception {
        KeybindList list = on(KeybindList.class);
        // AutoWalk is fetched but never enabled, so it is bound yet inactive; the list module
        // itself also gets a key below.
        Module sprint = on(Sprint.class), walk = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(AutoWalk.class);
        sprint.setKeybind('K');
        walk.setKeybind('J');
        list.setKeybind('L');
        frame();
        List<String> texts = glyphTexts();
        assertEquals("Keybinds", texts.get(0));
        assertEquals(List.of(14f, 204f), List.of(glyph(0).x(), glyph(0).y()));
        // Active and inactive rows are told apart by the colour of their first glyph, found by the
        // exact label with two spaces before the bracketed key.
        assertEquals(0xFF50DC64, glyph(texts.indexOf("Sprint  [K]")).color());
        assertEquals(0x8CA0A0A0, glyph(texts.indexOf("AutoWalk  [J]")).color());
        // The list leaves itself out even though it is enabled and bound.
        assertFalse(texts.contains("Keybind List  [L]"));
        ((BooleanSetting) setting(list, "Show Inactive")).setValue(false);
        frame();
        assertEquals(List.of("Keybinds", "Sprint  [K]"), glyphTexts());
    }

    @Test
    void playerRadarDotPerPlayerInRangeAtItsBearing() {
        on(PlayerRadar.class);
        player("North", 0, -20);
        player("East", 20, 0);
        player("Far", 150, 0);
        frame();
        // facing south (yaw 0): north is below the centre (60, 60), east to the left; 50 px show 100 blocks
        List<RenderLog.Mesh> dots = RenderLog.MESHES.stream().filter(m -> m.vertices().get(0).color() == 0xFFFF3232).toList();
        // At 0.5 px per block, North at z -20 lands 10 px below the centre at "60 70" and East at
        // x 20 lands 10 px left at "50 60"; Far at x 150 is outside the 100-block range and gets
        // no dot.
        assertEquals(List.of("60 70", "50 60"), dots.stream().map(RenderHudTest::centre).toList());
    }

    @Test
    void targetHudShowsTheHitPlayerUntilTheTimeout() throws Exception {
        TargetHUD hud = on(TargetHUD.class);
        class_742 steve = player("Steve", 3, 0);
        steve.health = 15;
        // The 30 ms entry in the player list is what the HUD shows as "30ms".
        mc.method_1562().playerList.put(steve.method_5667(), new class_640(steve.method_7334(), 30));
        // AttackEvent carries no target here, so field_1692 is set to Steve first; the frame then
        // shows his name, the 3.0 m distance, 15 HP and the ping.
        mc.field_1692 = steve;
        LarpClientClient.INSTANCE.getEventBus().post(new AttackEvent());
        frame();
        assertEquals(List.of("Steve", "3.0m", "15.0 HP", "30ms"), glyphTexts());
        assertEquals(List.of(481f, 48f), List.of(glyph(0).x(), glyph(0).y()));
        Field last = TargetHUD.class.getDeclaredField("lastAttackTime");
        last.setAccessible(true);
        // Backdates the private lastAttackTime by 10 001 ms, one millisecond past ten seconds, so
        // the timeout has passed without the test waiting.
        last.setLong(hud, System.currentTimeMillis() - 10_001);
        frame();
        // Not even a background mesh is left once the timeout has passed.
        assertTrue(RenderLog.MESHES.isEmpty());
    }

    @Test
    void nameTagsNumberOtherPlayersUnderTheFakeNameAnewAfterAToggle() {
        NameTags tags = on(NameTags.class);
        ((StringSetting) setting(tags, "Fake Name")).setValue("Ghost");
        UUID a = UUID.randomUUID(), b = UUID.randomUUID(), self = mc.field_1724.method_5667();
        // Other players are numbered in the order their UUIDs are first asked for, and a UUID
        // asked for again keeps its number.
        assertEquals("Ghost-1", tags.getReplacementName(a, "Alex"));
        assertEquals("Ghost-2", tags.getReplacementName(b, "Bob"));
        assertEquals("Ghost-1", tags.getReplacementName(a, "Alex"));
        // The own player's UUID passes through with its real name.
        assertEquals("Player", tags.getReplacementName(self, "Player"));
        tags.toggle();
        tags.toggle();
        // After two toggles Bob, second before, is the first one asked for and gets "Ghost-1", so
        // toggling clears the numbering.
        assertEquals("Ghost-1", tags.getReplacementName(b, "Bob"));
    }

    /** Calls a mixin's handler as the woven game would, on an instance of the (unwoven) mixin class. */
    static void handler(Object mixin, String name, Object... args) throws Exception {
        // getSuperclass steps from the anonymous subclass to the mixin class that declares the
        // handler; the first method with the name is taken whatever its parameters, so handler
        // names must not be overloaded.
        Method m = Arrays.stream(mixin.getClass().getSuperclass().getDeclaredMethods()).filter(x -> x.getName().equals(name)).findFirst().orElseThrow();
        m.setAccessible(true);
        m.invoke(mixin, args);
    }

    @Test
    void swingSetsTheSwingDurationAndMovesTheMainHand() throws Exception {
        Swing swing = on(Swing.class);
        Swing.speed.setValue(12);
        swing.mainX.setValue(0.5);
        swing.mainScale.setValue(0.5);
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("method_6028", true);
        // The subclass's method_6028 returns 6, but the callback ends up holding the speed of 12
        // set above.
        handler(new LivingEntityMixin() { protected int method_6028() { return 6; } }, "onGetHandSwingDuration", cir);
        // Changing the speed after the call leaves the stored 12, so the value is fixed in the
        // callback when the handler runs.
        Swing.speed.setValue(6);
        assertEquals(12, cir.getReturnValue());
        HeldItemRendererMixin renderer = new HeldItemRendererMixin() {};
        class_4587 hand = new class_4587(), using = new class_4587();
        // With class_1306.RIGHT and no item in use, the stack gets mainX (0.5) as an x translation
        // and then mainScale (0.5) as a scale, the order the expected matrix uses.
        handler(renderer, "onApplyEquipOffset", hand, class_1306.RIGHT, 0f, null);
        assertEquals(new Matrix4f().translate(0.5f, 0, 0).scale(0.5f), hand.method_23760().method_23761());
        // while the main hand uses an item it stays where the game put it
        mc.field_1724.activeHand = class_1268.field_5808;
        handler(renderer, "onApplyEquipOffset", using, class_1306.RIGHT, 0f, null);
        assertEquals(new Matrix4f(), using.method_23760().method_23761());
    }

    @Test
    void chatScreenHandlerDrawsItsDarkStripWithAnAccentBar() throws Exception {
        RenderLog.clear();
        // On a just-cleared log the strip is the first mesh and the accent bar the first fill.
        handler(new ChatScreenMixin() {}, "onRender", new class_332(), 0, 0, 1f, null);
        assertEquals(0xB40A0A0A, RenderLog.MESHES.get(0).vertices().get(0).color());
        // A centre of (427, 471) puts the strip in the middle of the 854-px width the HUD test
        // also uses; the bar is a 1-px-wide fill from x 2 to 3 and y 464 to 478.
        assertEquals("427 471", centre(RenderLog.MESHES.get(0)));
        RenderLog.Fill bar = RenderLog.FILLS.get(0);
        assertEquals(List.of(2f, 464f, 3f, 478f), List.of(bar.x1(), bar.y1(), bar.x2(), bar.y2()));
    }
}
