package it.optimizer.client;

import static it.optimizer.client.GuiTest.button;
import static it.optimizer.client.GuiTest.click;
import static it.optimizer.client.GuiTest.field;
import static it.optimizer.client.GuiTest.openGui;
import static it.optimizer.client.GuiTest.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.optimizer.client.gui.screen.ConfigScreen;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.client.Configs;
import it.optimizer.client.module.modules.misc.FreeLook;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.setting.NumberSetting;
import java.io.File;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import stub.GameStart;

/** Profiles saved, loaded and deleted through the Configs module's screen. */
class ConfigProfilesTest extends GameTest {
    /** Clicks the Configs module in the GUI; its screen opens and the module turns off again. */
    static void openConfigs() {
        click(button(Configs.class), 0);
        assertInstanceOf(ConfigScreen.class, screen());
        assertFalse(button(Configs.class).module.isEnabled());
    }

    /** Clicks the nth button of the row under the profile list (Load, Save, New..., Delete). */
    static void clickButton(int n) throws ReflectiveOperationException {
        click((int) field(screen(), "listX") + 78 * n + 36, (int) field(screen(), "btnY") + 9, 0);
    }

    @Test
    void profileSavedChangedAndLoadedBackRestoresStatesValuesAndKeys() throws Exception {
        LarpClientClient client = LarpClientClient.INSTANCE;
        Module sprint = client.getModuleManager().getModuleByClass(Sprint.class);
        NumberSetting sensitivity = (NumberSetting) client.getModuleManager().getModuleByClass(FreeLook.class).getSettings().get(2);
        sprint.setEnabled(true);
        sprint.setKeybind('K');
        sensitivity.setValue(2.0);

        openGui();
        openConfigs();
        clickButton(2);
        GameStart.pressKey(GLFW.GLFW_KEY_BACKSPACE);
        GameStart.pressKey(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("new_confi"), client.getConfigManager().getConfigs());

        sprint.setEnabled(false);
        sprint.setKeybind('L');
        sensitivity.setValue(0.5);
        openConfigs();
        clickButton(0);
        assertEquals(List.of(false, (int) 'L', 0.5), List.of(sprint.isEnabled(), sprint.getKeybind(), sensitivity.getValue()));
        click((int) field(screen(), "listX") + 20, (int) field(screen(), "listY") + 10, 0);
        clickButton(0);
        assertEquals(List.of(true, (int) 'K', 2.0), List.of(sprint.isEnabled(), sprint.getKeybind(), sensitivity.getValue()));

        clickButton(3);
        assertFalse(new File(client.getConfigManager().getConfigDir(), "new_confi.json").exists());
        assertTrue(client.getConfigManager().getConfigs().isEmpty());
    }
}
