package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5498;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class FreeLook extends it.optimizer.client.module.Module {

    @Environment(EnvType.CLIENT)
    public enum Mode { HOLD, TOGGLE }
    private final ModeSetting<Mode>   mode        = new ModeSetting<>("Mode", Mode.HOLD, Mode.class);
    private final NumberSetting       sensitivity = new NumberSetting("Sensitivity", 0.1, 3.0, 1.0, 0.05);
    public  final NumberSetting       distance    = new NumberSetting("Distance",    1.0, 10.0, 4.0, 0.1);
    private final BooleanSetting      throughWalls = new BooleanSetting("Through Walls", true);

    /**
     * Static and volatile so other code can read these without holding this instance, and writes
     * show up on other threads.
     */
    public static volatile boolean isFreeLooking = false;
    public static volatile float cameraYaw = 0f, cameraPitch = 0f;
    public static volatile boolean allowWalls = true;
    private class_5498  savedPerspective = class_5498.field_26664;
    private int         storedKeybind    = GLFW.GLFW_KEY_LEFT_ALT;
    private boolean     prevKeyHeld      = false;

    public FreeLook() {
        super("FreeLook", "Look around freely without rotating your player.", GLFW.GLFW_KEY_LEFT_ALT, Category.MISC);
        addSettings(mode, sensitivity, distance, throughWalls);
    }

    // The keybind is taken over while enabled so the key drives free look instead of toggling the module
    @Override public void onEnable() {
        // From here on key reads use storedKeybind, not the module bind; onDisable writes it back.
        storedKeybind = getKeybind();
        setKeybind(GLFW.GLFW_KEY_UNKNOWN);
        isFreeLooking = false;
        prevKeyHeld = false;
    }

    @Override public void onDisable() {
        setKeybind(storedKeybind);
        if (isFreeLooking) stopFreeLooking();
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc == null || mc.field_1724 == null) return;
        allowWalls = throughWalls.getValue();

        // A negative stored code means no bind, so it never counts as held.
        boolean keyHeld = storedKeybind >= 0 && isKeyCurrentlyPressed(storedKeybind);
        if (mode.isMode(Mode.HOLD)) {
            if (keyHeld && !isFreeLooking) startFreeLooking();
            else if (!keyHeld && isFreeLooking) stopFreeLooking();
        } else {
            // TOGGLE reacts only to the press edge, so holding the key over many ticks flips the
            // state once.
            if (keyHeld && !prevKeyHeld) {
                if (!isFreeLooking) startFreeLooking();
                else stopFreeLooking();
            }
        }
        // Updated in both modes so switching to TOGGLE while the key is held does not count as a
        // new press.
        prevKeyHeld = keyHeld;
    }

    public void applyMouseDelta(double dx, double dy) {
        double sens = sensitivity.getValue();
        // Delta is scaled by 0.15 and the sensitivity: dx 10 at 2.0 turns the yaw by 3 degrees.
        // Yaw is unbounded, and pitch is clamped to -90..90.
        cameraYaw   += (float)(dx * 0.15 * sens);
        cameraPitch  = class_3532.method_15363(
                cameraPitch + (float)(dy * 0.15 * sens), -90f, 90f);
    }

    private void startFreeLooking() {
        if (mc == null || mc.field_1690 == null) return;
        // Saved before the switch so stopping restores the user's view. The snap makes the free
        // camera start at the player's facing.
        savedPerspective = mc.field_1690.method_31044();
        snapCameraToPlayer();
        isFreeLooking = true;
        mc.field_1690.method_31043(class_5498.field_26665);
    }

    private void stopFreeLooking() {
        // Cleared even when options are unavailable, so the camera stops following either way.
        isFreeLooking = false;
        if (mc != null && mc.field_1690 != null)
            mc.field_1690.method_31043(savedPerspective);
    }

    private void snapCameraToPlayer() {
        if (mc == null || mc.field_1724 == null) return;
        cameraYaw   = mc.field_1724.method_36454();
        cameraPitch = mc.field_1724.method_36455();
    }

    private static boolean isKeyCurrentlyPressed(int keyCode) {
        long win = class_310.method_1551().method_22683().method_4490();
        // Codes 0-7 are treated as mouse buttons
        if (keyCode >= 0 && keyCode <= 7)
            return GLFW.glfwGetMouseButton(win, keyCode) == GLFW.GLFW_PRESS;
        return GLFW.glfwGetKey(win, keyCode) == GLFW.GLFW_PRESS;
    }
}
