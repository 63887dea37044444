package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.optimizer.client.gui.CategoryWindow;
import it.optimizer.client.gui.Component;
import it.optimizer.client.gui.components.ModuleButton;
import it.optimizer.client.gui.screen.EditHudScreen;
import it.optimizer.client.gui.screen.StorageESPScreen;
import it.optimizer.client.mixin.GameMenuScreenMixin;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.client.Settings;
import it.optimizer.client.module.modules.misc.AutoLog;
import it.optimizer.client.module.modules.misc.FreeLook;
import it.optimizer.client.module.modules.misc.NameProtect;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.modules.render.BlockESP;
import it.optimizer.client.module.modules.render.KeybindList;
import it.optimizer.client.module.modules.render.PearlTrajectory;
import it.optimizer.client.module.modules.render.StorageESP;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.module.setting.StringSetting;
import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.RenderLog;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import stub.GameStart;

/** The click GUI and its screens, driven by key presses and clicks at the positions they lay out. */
class GuiTest extends GameTest {
    static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    /** The Settings key, then a frame so every row has its place. */
    static void openGui() {
        GameStart.pressKey(GLFW.GLFW_KEY_RIGHT_SHIFT);
        GameStart.frame(1);
    }

    static void drag(double x1, double y1, double x2, double y2) {
        class_437 s = screen();
        s.method_25402(x1, y1, 0);
        s.method_25403(x2, y2, 0, x2 - x1, y2 - y1);
        s.method_25406(x2, y2, 0);
        GameStart.frame(1);
    }

    static void click(double x, double y, int button) {
        class_437 s = screen();
        s.method_25402(x, y, button);
        s.method_25406(x, y, button);
        GameStart.frame(1);
    }

    static void click(ModuleButton b, int button) {
        click(b.parent.x + b.parent.width / 2.0, b.parent.y + b.offset + b.parent.height / 2.0, button);
    }

    static void click(Component row) {
        click((row.x + row.width) / 2.0, (row.y + row.height) / 2.0, 0);
    }

    static void type(String text) {
        for (char c : text.toCharArray()) screen().method_25400(c, 0);
    }

    static ModuleButton button(Class<? extends Module> type) {
        return LarpClientClient.INSTANCE.GUI.windows.stream().flatMap(w -> w.moduleButtons.stream())
                .filter(b -> b.module.getClass() == type).findFirst().orElseThrow();
    }

    static Component row(ModuleButton b, String name) {
        return b.settings.stream().filter(c -> c.setting.getName().equals(name)).findFirst().orElseThrow();
    }

    static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** In an open ColorPickerScreen: holds the mouse on the square's top left corner (white) over a frame, then Escape. */
    static void pickWhite() {
        class_437 s = screen();
        int x = s.field_22789 / 2 - 190 + 20, y = s.field_22790 / 2 - 110 + 32;
        s.method_25402(x, y, 0);
        s.method_25394(new class_332(), x, y, 1);
        s.method_25406(x, y, 0);
        GameStart.pressKey(GLFW.GLFW_KEY_ESCAPE);
    }

    @Test
    void settingsKeyOpensTheGuiAndAClickTogglesAModule() {
        openGui();
        assertSame(LarpClientClient.INSTANCE.GUI, mc.field_1755);
        ModuleButton sprint = button(Sprint.class);
        click(sprint, 0);
        assertTrue(sprint.module.isEnabled());
        click(sprint, 0);
        assertFalse(sprint.module.isEnabled());
        GameStart.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.field_1755);
        assertFalse(LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class).isEnabled());
    }

    @Test
    void eachRowKindChangesItsSetting() {
        openGui();
        ModuleButton freeLook = button(FreeLook.class);
        click(freeLook, 1);
        ModeSetting<?> mode = (ModeSetting<?>) row(freeLook, "Mode").setting;
        click(row(freeLook, "Mode"));
        assertEquals(mode.getModes().get(1), mode.getValue());
        // Sensitivity spans 0.1..3.0 by 0.05: pressed on the track's start, dragged to 40 % of it.
        Component slider = row(freeLook, "Sensitivity");
        double start = slider.x + 4, span = slider.width - slider.x - 8;
        drag(start, slider.y + 12, start + span * 0.4, slider.y + 12);
        assertEquals(1.25, ((NumberSetting) slider.setting).getValue(), 1e-9);
        BooleanSetting walls = (BooleanSetting) row(freeLook, "Through Walls").setting;
        click(row(freeLook, "Through Walls"));
        assertFalse(walls.getValue());

        ModuleButton pearl = button(PearlTrajectory.class);
        click(pearl, 1);
        Component alpha = pearl.settings.get(pearl.settings.indexOf(row(pearl, "Color")) + 1);
        click(alpha.x + alpha.parentWidth() / 2.0, alpha.y + 12, 0);
        assertEquals(new Color(0, 0, 150, 128), ((ColorSetting) alpha.setting).getValue());
    }

    @Test
    void windowAlphaAndAnimationsShapeTheWindowBody() {
        Settings settings = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class);
        settings.windowAlpha.setValue(20);
        openGui();
        ModuleButton freeLook = button(FreeLook.class);
        CategoryWindow w = freeLook.parent;
        int open = w.height * (1 + freeLook.settings.size());
        // Animations on: the list opens over several frames.
        click(freeLook, 1);
        assertTrue(freeLook.getTotalHeight() < open);
        settings.animations.setValue(false);
        click(freeLook, 1);
        click(freeLook, 1);
        assertEquals(open, freeLook.getTotalHeight());
        RenderLog.clear();
        GameStart.frame(1);
        assertTrue(RenderLog.FILLS.stream().anyMatch(f -> f.x1() == w.x && f.y1() == w.y + w.height
                && f.x2() == w.x + w.width && f.color() >>> 24 == 20), RenderLog.FILLS.toString());
    }

    @Test
    void pickerScreensWriteOnSaveAndLeaveTheSettingOnCancel() {
        openGui();
        ModuleButton protect = button(NameProtect.class);
        click(protect, 1);
        StringSetting name = (StringSetting) row(protect, "Fake Name").setting;
        click(row(protect, "Fake Name"));
        type("X");
        GameStart.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertEquals("Player", name.getValue());
        click(row(protect, "Fake Name"));
        type("X");
        GameStart.pressKey(GLFW.GLFW_KEY_ENTER);
        assertEquals("PlayerX", name.getValue());

        ModuleButton pearl = button(PearlTrajectory.class);
        click(pearl, 1);
        click(row(pearl, "Color"));
        pickWhite();
        assertEquals(new Color(255, 255, 255, 100), ((ColorSetting) row(pearl, "Color").setting).getValue());
        assertSame(LarpClientClient.INSTANCE.GUI, mc.field_1755);

        // BlockListFilter: 410x280 panel in the middle; the search leaves stone in the first slot.
        ModuleButton esp = button(BlockESP.class);
        click(esp, 1);
        BlockListSetting blocks = (BlockListSetting) row(esp, "Blocks").setting;
        int x = (screen().field_22789 - 410) / 2, y = (screen().field_22790 - 280) / 2;
        for (int save : new int[]{110, 45}) {
            click(row(esp, "Blocks"));
            type("stone");
            click(x + 30, y + 70, 0);
            click(x + 410 - save, y + 280 - 20, 0);
        }
        assertEquals(List.of(class_2246.field_10442, class_2246.field_29029, class_2246.field_22109, class_2246.field_10340), blocks.getBlocks());
        // The eighth column, with no search: the eighth registered block
        click(row(esp, "Blocks"));
        click(x + 25 + 7 * 45 + 20, y + 85, 0);
        click(x + 410 - 45, y + 280 - 20, 0);
        assertEquals(List.of(class_2246.field_10442, class_2246.field_22109, class_2246.field_10340), blocks.getBlocks());

        // PlayerListFilter: 400x350 panel, Cancel then Save along its bottom.
        ModuleButton autoLog = button(AutoLog.class);
        click(autoLog, 1);
        PlayerListSetting whitelist = (PlayerListSetting) row(autoLog, "Whitelist").setting;
        for (int save : new int[]{0, 90}) {
            click(row(autoLog, "Whitelist"));
            type("Steve");
            GameStart.pressKey(GLFW.GLFW_KEY_ENTER);
            click((screen().field_22789 - 400) / 2 + 250 + save, (screen().field_22790 - 350) / 2 + 320, 0);
            assertEquals(save == 0 ? List.of() : List.of("Steve"), whitelist.getPlayers());
        }
    }

    @Test
    void aKeyBoundInTheGuiTogglesItsModuleAndEscapeClearsIt() {
        openGui();
        ModuleButton sprint = button(Sprint.class);
        click(sprint, 1);
        click(row(sprint, "Keybind"));
        GameStart.pressKey('K');
        assertEquals('K', sprint.module.getKeybind());
        GameStart.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.field_1755);
        GameStart.pressKey('K');
        assertTrue(sprint.module.isEnabled());

        openGui();
        click(row(sprint, "Keybind"));
        GameStart.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(-1, sprint.module.getKeybind());
        assertSame(LarpClientClient.INSTANCE.GUI, mc.field_1755);
    }

    @Test
    void storageEspScreenChangesAHiddenColour() throws Exception {
        openGui();
        ModuleButton b = button(StorageESP.class);
        StorageESP esp = (StorageESP) b.module;
        assertTrue(b.settings.stream().noneMatch(c -> c.setting == esp.chestColor));
        click(b, 1);
        click(row(b, "StorageESP settings"));
        class_437 screen = assertInstanceOf(StorageESPScreen.class, mc.field_1755);
        CategoryWindow window = (CategoryWindow) field(screen, "window");
        click(row(window.moduleButtons.get(0), "Chest Color"));
        pickWhite();
        assertEquals(Color.WHITE, esp.chestColor.getValue());
        assertSame(screen, mc.field_1755);
        GameStart.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertSame(LarpClientClient.INSTANCE.GUI, mc.field_1755);
    }

    @Test
    void editHudScreenDragMovesAndItsCornerResizesAHudElement() {
        openGui();
        ModuleButton b = button(KeybindList.class);
        click(b, 0);
        click(b, 1);
        click(row(b, "Change Position/Size"));
        assertInstanceOf(EditHudScreen.class, mc.field_1755);
        RenderLog.clear();
        GameStart.frame(1);
        int dim = new Color(0, 0, 0, 100).getRGB(); // the overlay, drawn once under the modules
        assertEquals(1, RenderLog.FILLS.stream().filter(f -> f.color() == dim).count());
        HudModule hud = (HudModule) b.module;
        int x = hud.getX(), y = hud.getY(), w = hud.getWidth(), h = hud.getHeight();
        drag(x + 5, y + 5, x + 55, y + 35);
        assertEquals(List.of(x + 50, y + 30), List.of(hud.getX(), hud.getY()));
        drag(x + 50 + w, y + 30 + h, x + 50 + 2 * w, y + 30 + h);
        assertEquals(2 * w, hud.getWidth());
    }

    /** Opens the pause menu and draws a frame of it. The mixin isn't woven: a screen of its own class gets what its init handler adds. */
    static void openPauseMenu() throws ReflectiveOperationException {
        class_437 menu = new GameMenuScreenMixin(class_2561.method_43473()) {};
        class_310.method_1551().method_1507(menu);
        Method init = GameMenuScreenMixin.class.getDeclaredMethod("onInit", CallbackInfo.class);
        init.setAccessible(true);
        init.invoke(menu, (Object) null);
        RenderLog.clear();
        GameStart.frame(1);
    }

    @Test
    void pauseMenuButtonOpensTheClientSettings() throws Exception {
        openPauseMenu();
        RenderLog.Text label = RenderLog.TEXTS.stream().filter(t -> t.text().equals("LarpClient")).findFirst().orElseThrow();
        click(label.x() + 1, label.y() + 1, 0);
        assertSame(LarpClientClient.INSTANCE.GUI, mc.field_1755);
        assertTrue(LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class).isEnabled());
    }
}
