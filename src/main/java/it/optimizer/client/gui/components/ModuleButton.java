/*
 * Builds one module row and its settings rows, one row per supported setting type and two for a
 * ColorSetting, each placed a whole number of header heights below the module row. Each frame the
 * window calls getTotalHeight to stack the buttons, then render draws the row and any settings
 * rows inside the animated open height. Clicks on the module row toggle the module or expand it,
 * and other clicks reach the settings rows only while expanded. Releases and GUI close reach every
 * row, so a drag or listening state can end even while collapsed.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.CategoryWindow;
import it.optimizer.client.gui.Component;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.Animation;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * A module row in a CategoryWindow. Left click toggles the module, right click shows or hides its
 * settings rows, and hovering shows the module description as the ClickGUI tooltip.
 */
@Environment(EnvType.CLIENT)
public final class ModuleButton {
    /**
     * The owning window; its x, y, width, height and dragging flag drive this row's layout and
     * hover state.
     */
    public final CategoryWindow parent;
    public final Module module;
    /**
     * Settings rows in display order; each row's offset and its index here feed its position and
     * colour.
     */
    public final List<Component> settings = new ArrayList<>();
    /** Distance from the window top, set by the window's layout. */
    public int offset;
    /**
     * The target state only; the drawn height follows it through openHeight.
     */
    public boolean extended;
    // Height of the settings rows shown; it follows extended through the Animations setting.
    private final Animation openHeight = new Animation(0);

    public ModuleButton(CategoryWindow parent, Module module) {
        // Only settings whose isVisible is true when the button is built get rows, so later
        // visibility changes need a new button.
        this(parent, module, module.getSettings().stream().filter(Setting::isVisible).toList());
    }

    /** Builds rows for exactly the given settings, visible or not. */
    public ModuleButton(CategoryWindow parent, Module module, List<? extends Setting> shown) {
        this.parent = parent;
        this.module = module;
        for (Setting setting : shown) {
            // The first row sits one header height below the module row; with a 16 px header, the
            // third row (size 2) gets offset 48.
            int rowOffset = (settings.size() + 1) * parent.height;
            if (setting instanceof BooleanSetting) {
                settings.add(new CheckBox(this, setting, rowOffset));
            } else if (setting instanceof NumberSetting) {
                settings.add(new Slider(this, setting, rowOffset));
            } else if (setting instanceof ModeSetting<?>) {
                settings.add(new ModeBox(this, setting, rowOffset));
            } else if (setting instanceof ButtonSetting buttonSetting) {
                settings.add(new Button(this, buttonSetting, rowOffset));
            } else if (setting instanceof ColorSetting) {
                settings.add(new ColorPickerBox(this, setting, rowOffset));
                // The alpha row goes one header height below the colour row, and the next
                // setting's offset counts both rows, so no rows overlap.
                settings.add(new AlphaSliderBox(this, setting, rowOffset + parent.height));
            } else if (setting instanceof BlockListSetting) {
                settings.add(new BlockListBox(this, setting, rowOffset));
            } else if (setting instanceof PlayerListSetting) {
                settings.add(new PlayerListBox(this, setting, rowOffset));
            } else if (setting instanceof BindSetting) {
                settings.add(new Keybind(this, setting, rowOffset));
            } else if (setting instanceof StringSetting) {
                settings.add(new TextBox(this, setting, rowOffset));
            }
            // Other setting types have no row.
        }
    }

    /** Height of this row plus the part of its settings rows shown; the window lays out once a frame. */
    public int getTotalHeight() {
        // The target is one header height per row when extended, else 0; with a 16 px header and 4
        // rows, the height moves toward 64.
        openHeight.animate(2, extended ? parent.height * settings.size() : 0);
        // The animated height is rounded to whole pixels and added to the module row's own height.
        return parent.height + (int) Math.round(openHeight.getAnimation());
    }

    private int rowY() {
        return parent.y + offset;
    }

    public boolean isHovered(double mouseX, double mouseY) {
        // Strict comparisons leave the row's edge pixels unhovered.
        return mouseX > parent.x && mouseX < parent.x + parent.width
                && mouseY > rowY() && mouseY < rowY() + parent.height;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        int x = parent.x;
        int y = rowY();
        // Hover effects are suppressed while the window is being dragged.
        boolean hovered = isHovered(mouseX, mouseY) && !parent.dragging;
        // Enabled modules get the main colour, stronger when hovered; disabled ones get a faint
        // white overlay only when hovered, otherwise alpha 0.
        Color bg = module.isEnabled() ? Utils.getMainColor(hovered ? 200 : 150, parent.moduleButtons.indexOf(this))
                : new Color(255, 255, 255, hovered ? 25 : 0);
        // A fully transparent background is not drawn at all.
        if (bg.getAlpha() > 0) {
            RenderUtils.renderRoundedQuad(context.method_51448(), bg, x + 2, y + 1, x + parent.width - 2, y + parent.height - 1, 3, 10);
        }
        int textY = y + (parent.height - FontRenderer.getHeight()) / 2;
        FontRenderer.drawString(module.getName(), context, x + 6, textY, module.isEnabled() ? -1 : 0xFFB4B4B4);
        // The +/- marker appears only when there are rows to expand.
        if (!settings.isEmpty()) {
            FontRenderer.drawString(extended ? "-" : "+", context, x + parent.width - 10, textY, 0xFF969696);
        }

        // The tooltip needs the ClickGUI, and a window outside it has a null parent.
        if (hovered && parent.parent != null) {
            parent.parent.setTooltip(module.getDescription(), mouseX + 10, mouseY + 10);
        }

        // While the list opens or closes, only the rows inside the shown height are drawn.
        for (Component component : settings) {
            // A row is drawn only when its top lies inside the shown height; with a 16 px header
            // and 20 px open, rows at offsets 16 and 32 are drawn (the second partly) and one at
            // 48 is not.
            if (component.offset < parent.height + openHeight.getAnimation()) {
                // Each row gets onUpdate just before its render, and only while it is drawn.
                component.onUpdate();
                component.render(context, mouseX, mouseY, delta);
            }
        }
    }

    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        for (Component component : settings) {
            component.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
        // A click on the module row itself is consumed here and never reaches the settings rows.
        if (isHovered(mouseX, mouseY)) {
            if (button == 0) {
                module.toggle();
            } else if (button == 1 && !settings.isEmpty()) {
                extended = !extended;
            }
            return;
        }
        // Collapsed rows get no clicks, so hidden rows cannot be changed.
        if (extended) {
            for (Component component : settings) {
                component.mouseClicked(mouseX, mouseY, button);
            }
        }
    }

    public void mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (extended) {
            for (Component component : settings) {
                component.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
            }
        }
    }

    public void mouseReleased(double mouseX, double mouseY, int button) {
        // Releases reach every row even when collapsed, so a slider drag still ends if the list
        // closed during it.
        for (Component component : settings) {
            component.mouseReleased(mouseX, mouseY, button);
        }
    }

    public void onGuiClose() {
        for (Component component : settings) {
            component.onGuiClose();
        }
    }
}
