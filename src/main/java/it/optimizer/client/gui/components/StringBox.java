/*
 * Lets the user edit a StringSetting's value in a centred panel. The constructor copies the
 * setting's current value into a working buffer and remembers the screen that was open at that
 * moment. Typed characters, Backspace and paste change only that buffer, and the setting is
 * written only when Enter is pressed. Both Enter and Escape then switch back to the remembered
 * screen, while rendering redraws the buffer every frame with a blinking cursor.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * GUI screen for editing string settings.
 */
@Environment(value=EnvType.CLIENT)
public final class StringBox extends class_437 {
    private final TextBox parentBox;
    private final StringSetting setting;
    /**
     * Working copy of the value. Edits stay here until Enter, so Escape discards them.
     */
    private String text;
    private final class_437 previous;
    
    public StringBox(TextBox parentBox, StringSetting setting) {
        super(class_2561.method_43470("Edit " + setting.getName()));
        this.parentBox = parentBox;
        this.setting = setting;
        // Enter and Escape return to the screen this one was opened from
        this.previous = LarpClientClient.mc.field_1755;
        // Initialize with current value
        this.text = setting.getValue();
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The base render draws the background (method_25420) once, before the panel.
        super.method_25394(context, mouseX, mouseY, delta);
        
        int centerX = field_22789 / 2;
        int centerY = field_22790 / 2;
        // The panel scales with the screen size but has a floor: with field_22789 = 1920 the width
        // is max(200, 384) = 384, and with 800 it falls back to 200.
        int panelW = Math.max(200, field_22789 / 5);
        int panelH = Math.max(80, field_22790 / 5);
        
        // Panel background
        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(30, 30, 35, 240),
                centerX - panelW / 2, centerY - panelH / 2,
                centerX + panelW / 2, centerY + panelH / 2, 8.0, 20.0);
        
        // Header
        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(40, 40, 45, 255),
                centerX - panelW / 2, centerY - panelH / 2,
                centerX + panelW / 2, centerY - panelH / 2 + 25, 8.0, 20.0);
        
        // Accent line
        context.method_25294(centerX - panelW / 2, centerY - panelH / 2 + 25,
                centerX + panelW / 2, centerY - panelH / 2 + 26,
                Utils.getMainColor(255, 1).getRGB());
        
        // Title
        FontRenderer.drawCenteredString("Editing: " + setting.getName(), context, 
                centerX, centerY - panelH / 2 + 6, -1);
        
        // Input box background
        int inputY = centerY - 10;
        // The input box has a fixed width, so on a 200-wide panel it reaches 10 pixels past each
        // side (centerX ± 110 against ± 100).
        int inputW = 220;
        int inputH = 25;
        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(20, 20, 25, 255),
                centerX - inputW / 2, inputY,
                centerX + inputW / 2, inputY + inputH, 4.0, 10.0);
        
        // Text display with cursor
        String cursor = (System.currentTimeMillis() % 1000 > 500) ? "_" : "";
        String display = text;
        // Long values keep only their tail, so the shown string is 25 characters: a 30-character
        // value shows "..." plus characters 8 to 29.
        if (display.length() > 25) {
            display = "..." + display.substring(display.length() - 22);
        }
        FontRenderer.drawCenteredString(display + cursor, context, centerX, inputY + 8, 
                Utils.getMainColor(255, 1).getRGB());
        
        // Instructions
        FontRenderer.drawCenteredString("ENTER to save, ESC to cancel", context, 
                centerX, centerY + panelH / 2 - 14, 
                new Color(150, 150, 150, 200).getRGB());
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter - save and close
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == 335) {
            // Only the saved value is trimmed; the buffer keeps its leading and trailing spaces
            // while editing.
            setting.setValue(text.trim());
            field_22787.method_1507(previous);
            return true;
        }
        // Escape - cancel
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            field_22787.method_1507(previous);
            return true;
        }
        // Backspace
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            // Without this check, an empty buffer would call substring(0, -1) and throw.
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        // Paste (Ctrl+V)
        if (keyCode == 86 && (modifiers & 2) != 0) {
            String clipboard = field_22787.field_1774.method_1460();
            // A null clipboard leaves the buffer unchanged, but the key still counts as handled.
            if (clipboard != null) {
                text += clipboard;
            }
            return true;
        }
        // Keys not handled above go to the superclass handler.
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Typed input stops at 128 characters, while the paste branch appends with no length
        // check. It returns true even at the limit, so the character is consumed either way.
        if (text.length() < 128) {
            text += chr;
        }
        return true;
    }
    
    @Override
    public boolean method_25422() {
        return false;
    }
}
