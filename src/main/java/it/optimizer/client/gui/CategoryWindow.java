package it.optimizer.client.gui;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.gui.components.ModuleButton;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.GuiUtils;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * A draggable panel: a header with the title, then one ModuleButton per module, each followed by
 * its settings rows while it is extended. Every row is as tall as the header.
 */
@Environment(EnvType.CLIENT)
public final class CategoryWindow {
    /**
     * height is the header height and also the height of every module row and settings row.
     */
    public int x, y, width, height;
    public final Category category;
    public String title;
    // Null when the window lives outside the ClickGUI (see StorageESPScreen).
    public final ClickGUI parent;
    public final List<ModuleButton> moduleButtons = new ArrayList<>();
    public boolean dragging;
    /**
     * Mouse position relative to the top left corner when the drag began, so the window keeps that
     * grip point instead of jumping.
     */
    private double dragX, dragY;

    public CategoryWindow(int x, int y, int width, int height, Category category, ClickGUI parent) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.category = category;
        this.title = category.name;
        this.parent = parent;
        // A window without a ClickGUI starts empty and is filled by its owner.
        if (parent != null) {
            for (Module module : LarpClientClient.INSTANCE.getModuleManager().getModulesByCategory(category)) {
                moduleButtons.add(new ModuleButton(this, module));
            }
        }
        // Offsets are set now so hit tests work before the first render.
        updateOffsets();
    }

    /** Stacks the module buttons under the header; returns the bottom of the content. */
    private int updateOffsets() {
        // Example: header 16, one closed button (16) and one showing three rows (16 + 48) give
        // offsets 16 and 32, and 96 is returned.
        int offset = height;
        for (ModuleButton button : moduleButtons) {
            button.offset = offset;
            offset += button.getTotalHeight();
        }
        return offset;
    }

    private boolean isHeaderHovered(double mouseX, double mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        // Runs every frame because getTotalHeight advances each button's open and close animation.
        int bottom = updateOffsets();
        // Every button adds at least one height, so this is true exactly when the window has
        // buttons.
        boolean open = bottom > height;
        // Body first, then the header over its top edge.
        if (open) {
            GuiUtils.drawPanelBackground(context, x, y + height, width, bottom - height);
        }
        // Two corners are square while the body is drawn beneath; a header standing alone is
        // rounded all round.
        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(30, 30, 35, 245),
                x, y, x + width, y + height, 5, 5, open ? 0 : 5, open ? 0 : 5, 20);
        // One pixel accent line along the bottom edge of the header.
        RenderUtils.renderRoundedQuad(context.method_51448(), Utils.getMainColor(255, 0),
                x, y + height - 1, x + width, y + height, 0, 20);
        FontRenderer.drawCenteredString(title, context, x + width / 2, y + (height - FontRenderer.getHeight()) / 2, -1);

        for (ModuleButton button : moduleButtons) {
            button.render(context, mouseX, mouseY, delta);
        }
    }

    /** Follows the mouse while the header is being dragged. */
    public void updatePosition(int mouseX, int mouseY, float delta) {
        if (dragging) {
            // The casts truncate, so the window moves in whole pixels.
            x = (int) (mouseX - dragX);
            y = (int) (mouseY - dragY);
        }
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Sent to every button, so a listening Keybind gets the key.
        for (ModuleButton button : moduleButtons) {
            button.keyPressed(keyCode, scanCode, modifiers);
        }
        return true;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (isHeaderHovered(mouseX, mouseY)) {
            // Left drags the window.
            if (button == 0 && (parent == null || !parent.isDraggingAlready())) {
                dragging = true;
                dragX = mouseX - x;
                dragY = mouseY - y;
            }
            // A click on the header never reaches the module buttons, whichever button was
            // pressed.
            return true;
        }
        for (ModuleButton moduleButton : moduleButtons) {
            // Every button gets the click and does its own hit test.
            moduleButton.mouseClicked(mouseX, mouseY, button);
        }
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        for (ModuleButton moduleButton : moduleButtons) {
            moduleButton.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
        }
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double horizontal, double vertical) {
        // Scrolling moves every window together, like scrolling a page.
        y += (int) (vertical * 20);
        return true;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Releasing any other button leaves a drag running.
        if (button == 0) {
            dragging = false;
        }
        for (ModuleButton moduleButton : moduleButtons) {
            moduleButton.mouseReleased(mouseX, mouseY, button);
        }
        return false;
    }

    public void onGuiClose() {
        // Cleared so that reopening the GUI does not resume following the mouse.
        dragging = false;
        for (ModuleButton button : moduleButtons) {
            button.onGuiClose();
        }
    }
}
