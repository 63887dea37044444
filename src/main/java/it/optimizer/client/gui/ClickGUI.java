package it.optimizer.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.gui.components.Keybind;
import it.optimizer.client.gui.components.ModuleButton;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.modules.client.Settings;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class ClickGUI extends class_437 {

    public List<CategoryWindow> windows = new ArrayList<>();
    public Color currentColor;
    private String tooltipText = null;
    private int tooltipX, tooltipY;
    private final Color DESCRIPTION_BG = new Color(40, 40, 40, 200);

    public ClickGUI() {
        super(class_2561.method_43473());
        int displayW = LarpClientClient.mc.method_22683().method_4486();
        int displayH = LarpClientClient.mc.method_22683().method_4502();
        Category[] values = Category.values();
        int gap = Math.max(4, displayW / 192);
        int startX = Math.max(3, displayW / 192);
        int available = displayW - startX - (values.length - 1) * gap;
        int winW = Math.min(110, Math.max(40, available / values.length));
        int winH = Math.min(20, Math.max(11, displayH / 26));
        int startY = Math.max(3, displayH / 68);
        int spacing = winW + gap;
        int x = startX;
        for (Category value : values) {
            windows.add(new CategoryWindow(x, startY, winW, winH, value, this));
            x += spacing;
        }
    }
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    public void method_25432() {
        for (CategoryWindow window : windows) {
            window.dragging = false;
        }
    }

    public float getScale() {
        Settings s =
                LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class);
        float raw = (s != null && s.guiScale != null) ? (float) s.guiScale.getValue() : 1.0f;
        return Math.min(raw, 1.0f);
    }

    public boolean isDraggingAlready() {
        for (CategoryWindow window : windows) {
            if (window.dragging) {
                return true;
            }
        }
        return false;
    }

    public void setTooltip(String tooltipText, int tooltipX, int tooltipY) {
        this.tooltipText = tooltipText;
        this.tooltipX = tooltipX;
        this.tooltipY = tooltipY;
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        RenderSystem.disableScissor();
        float s = getScale();
        int lx = (int)(mouseX / s);
        int ly = (int)(mouseY / s);
        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_22905(s, s, 1.0f);
        if (LarpClientClient.mc.field_1755 == this) {
            for (CategoryWindow window : windows) {
                window.render(drawContext, lx, ly, delta);
                window.updatePosition(lx, ly, delta);
            }
            if (tooltipText != null) {
                renderTooltip(drawContext, tooltipText, tooltipX, tooltipY);
                tooltipText = null;
            }
        }
        String watermark = "LarpClient v3.0.5";
        int ww = FontRenderer.getWidth(watermark);
        // Inside the scaled matrix, so the screen size is divided by the scale
        int wx = (int)(field_22789 / s) - ww - 4;
        int wy = (int)(field_22790 / s) - 14;
        FontRenderer.drawString(watermark, drawContext, wx, wy, new Color(255, 255, 255, 80).getRGB());
        drawContext.method_51448().method_22909();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Se qualche modulo sta aspettando un keybind, manda il tasto alle finestre anziché chiudere la GUI
        if (isAnyKeybindListening()) {
            for (CategoryWindow window : windows) {
                window.keyPressed(keyCode, scanCode, modifiers);
            }
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    private boolean isAnyKeybindListening() {
        for (CategoryWindow window : windows) {
            for (ModuleButton mb : window.moduleButtons) {
                for (Component c : mb.settings) {
                    if (c instanceof Keybind && c.setting instanceof BindSetting bs && bs.isListening()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        float s = getScale();
        for (CategoryWindow window : windows) {
            window.mouseClicked(mouseX / s, mouseY / s, button);
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        float s = getScale();
        for (CategoryWindow window : windows) {
            window.mouseDragged(mouseX / s, mouseY / s, button, deltaX / s, deltaY / s);
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        float s = getScale();
        for (CategoryWindow window : windows) {
            window.mouseScrolled(mouseX / s, mouseY / s, horizontal, vertical);
        }
        return super.method_25401(mouseX, mouseY, horizontal, vertical);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        float s = getScale();
        for (CategoryWindow window : windows) {
            window.mouseReleased(mouseX / s, mouseY / s, button);
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class).setEnabled(false);
        onGuiClose();
    }

    public void onGuiClose() {
        LarpClientClient.mc.method_29970(null);
        currentColor = null;
        for (CategoryWindow window : windows) {
            window.onGuiClose();
        }
    }

    private void renderTooltip(class_332 drawContext, String text, int x, int y) {
        if (text == null || text.length() == 0) {
            return;
        }
        int textWidth = FontRenderer.getWidth(text);
        int scaledWidth = field_22789;
        if (x + textWidth + 10 > scaledWidth) {
            x = scaledWidth - textWidth - 10;
        }
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), 
            DESCRIPTION_BG, x - 5, y - 5, x + textWidth + 5, y + 15, 
            6, 6, 6, 6, 50);
        FontRenderer.drawString(text, drawContext, x, y, Color.WHITE.getRGB());
    }
}
