package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.Priority;
import it.optimizer.client.event.events.PreItemUseEvent;
import it.optimizer.client.mixin.ClientPlayerInteractionManagerMixin;
import it.optimizer.client.mixin.KeyBindingMixin;
import it.optimizer.client.mixin.MouseMixin;
import it.optimizer.client.mixin.MinecraftClientMixin;
import it.optimizer.client.mixin.WorldChunkMixin;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.ModuleManager;
import it.optimizer.client.module.modules.misc.AntiTrap;
import it.optimizer.client.module.modules.misc.AutoLog;
import it.optimizer.client.module.modules.misc.FastXP;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.modules.render.BlockESP;
import it.optimizer.client.module.modules.render.SpotifyHud;
import it.optimizer.client.module.modules.render.TargetHUD;
import it.optimizer.client.module.setting.BooleanSetting;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_742;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import stub.GameStart;

class EventPathTest extends GameTest {
    private ModuleManager modules() {
        return LarpClientClient.INSTANCE.getModuleManager();
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Calls a mixin's handler as the woven hook would. */
    private static void hook(Object mixin, String name, Object... args) throws ReflectiveOperationException {
        for (Method m : mixin.getClass().getDeclaredMethods())
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(mixin, args);
            }
    }

    private class_742 otherPlayer(String name) {
        class_742 p = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), name));
        mc.field_1687.addEntity(p);
        return p;
    }

    @Test
    void aTickRunsEnabledModulesOnlyAndPostsWithoutTheNativeLibrary() throws Exception {
        SpotifyHud spotify = modules().getModuleByClass(SpotifyHud.class);
        BooleanSetting login = (BooleanSetting) field(spotify, "login");
        login.setValue(true);
        otherPlayer("Steve");
        tick();
        assertTrue(login.getValue());
        assertTrue(mc.disconnects.isEmpty());

        spotify.setEnabled(true);
        modules().getModuleByClass(AutoLog.class).setEnabled(true);
        // The native library isn't here: the post still returns to its caller.
        assertDoesNotThrow(this::tick);
        assertFalse(login.getValue()); // SpotifyHud.onUpdate ran (ModuleManager's TickEvent listener)
        assertEquals(1, mc.disconnects.size()); // AutoLog's TickEvent listener ran
    }

    /** A client tick: MinecraftClientMixin's handler at its head, then the game's tick. */
    private void tick() throws Exception {
        hook(new MinecraftClientMixin(), "onTick", new CallbackInfo("method_1574", false));
        mc.method_1574();
    }

    /** A right click as the game runs it, with MinecraftClientMixin's handlers at its head and return. */
    private void useItem() throws Exception {
        MinecraftClientMixin mixin = new MinecraftClientMixin();
        CallbackInfo ci = new CallbackInfo("method_1583", true);
        hook(mixin, "onPreItemUse", ci);
        if (ci.isCancelled()) return;
        mc.method_1583();
        hook(mixin, "onPostItemUse", new CallbackInfo("method_1583", false));
    }

    @Test
    void itemUseEventsCancelTheUseAndSetTheCooldown() throws Exception {
        modules().getModuleByClass(AntiTrap.class).setEnabled(true);
        modules().getModuleByClass(FastXP.class).setEnabled(true);
        mc.field_1724.method_31548().main[0] = new class_1799(class_2246.field_10340.method_8389());
        mc.field_1765 = new class_3965(new class_243(0.5, 0, 0.5), class_2350.field_11036, new class_2338(0, -1, 0), false);
        useItem(); // a block at the feet: AntiTrap cancels
        assertTrue(actions("useBlock").isEmpty());
        assertEquals(4, mc.field_1752);

        mc.field_1752 = 0;
        mc.field_1765 = null;
        mc.field_1724.method_31548().main[0] = new class_1799(class_1802.field_8287);
        useItem(); // an XP bottle: thrown, and FastXP zeroes the game's 4
        assertEquals(1, actions("useItem").size());
        assertEquals(0, mc.field_1752);
    }

    @Test
    void aBlockSetToAirIsUnmarked() throws Exception {
        BlockESP esp = modules().getModuleByClass(BlockESP.class);
        esp.setEnabled(true);
        RenderModulesTest.awaitScans(esp); // the enable scan is done
        WorldChunkMixin mixin = new WorldChunkMixin();
        Field world = WorldChunkMixin.class.getDeclaredField("field_12858");
        world.setAccessible(true);
        world.set(mixin, mc.field_1687);
        class_2338 pos = new class_2338(3, 0, 3);
        Set<?> found = (Set<?>) field(esp, "found");
        for (class_2680 state : new class_2680[]{class_2246.field_10442.method_9564(), class_2246.field_10124.method_9564()}) {
            class_2680 old = mc.field_1687.method_8497(0, 0).method_12010(pos, state, false);
            hook(mixin, "onSetBlockState", pos, state, false, new CallbackInfoReturnable<>("method_12010", false, old));
            assertEquals(!state.method_26215(), found.contains(pos));
        }
    }

    @Test
    void aBoundMouseButtonTogglesItsModule() throws Exception {
        Module sprint = modules().getModuleByClass(Sprint.class);
        int button = 3; // the fourth mouse button
        sprint.setKeybind(button);
        MouseMixin mouse = new MouseMixin();
        for (int action : new int[]{GLFW.GLFW_PRESS, GLFW.GLFW_RELEASE})
            hook(mouse, "onMouseButton", 0L, button, action, 0, null);
        assertTrue(sprint.isEnabled());
        hook(mouse, "onMouseButton", 0L, button, GLFW.GLFW_PRESS, 0, null);
        assertFalse(sprint.isEnabled());
    }

    @Test
    void anAttackShowsTheTargetInTargetHud() throws Exception {
        modules().getModuleByClass(TargetHUD.class).setEnabled(true);
        class_742 steve = otherPlayer("Steve");
        mc.field_1692 = steve;
        hook(new ClientPlayerInteractionManagerMixin(), "onAttackEntity", mc.field_1724, steve, null);
        mc.field_1761.method_2918(mc.field_1724, steve);
        GameStart.frame(1);
        assertTrue(glyphTexts().contains("Steve"));
    }

    @Test
    void aCancelledEventReachesNoLaterListener() {
        List<String> heard = new ArrayList<>();
        LarpClientClient.INSTANCE.EVENT_BUS.register(new Object() {
            @EventListener(priority = Priority.HIGHEST)
            void first(PreItemUseEvent e) { heard.add("first"); e.cancel(); }

            @EventListener(priority = Priority.LOWEST)
            void last(PreItemUseEvent e) { heard.add("last"); }
        });
        assertTrue(ModulesTest.post(new PreItemUseEvent(4)).isCancelled());
        assertEquals(List.of("first"), heard);
    }

    @Test
    void aBindingOnAMouseButtonReadsThatButton() throws Exception {
        KeyBindingMixin attack = new KeyBindingMixin() {
            @Override
            public void method_23481(boolean pressed) {}
        };
        Field key = KeyBindingMixin.class.getDeclaredField("field_1655");
        key.setAccessible(true);
        key.set(attack, class_3675.class_307.field_1672.method_1447(0)); // the left button
        GLFW.setPressed(0, true, true);
        assertTrue(attack.larpclient$isActuallyPressed());
    }
}
