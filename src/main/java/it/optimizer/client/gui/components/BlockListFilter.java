/*
 * A full-screen editor for a block-list setting. It works on a copy of the selection and writes
 * back only on Save. Typed characters narrow the list of every registry block to those whose
 * lowercased identifier path contains the query. The list is shown as an 8 by 4 grid that scrolls
 * one row per wheel step, and clicking a slot toggles that block in the working copy. Rendering
 * and the click handler each work out the same centred panel layout on their own, so the two must
 * change together.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class BlockListFilter extends class_437 {
    private final BlockListSetting setting;
    private final BlockListBox parent;
    /**
     * Typed characters are appended and Backspace trims the last one; each change rebuilds
     * filteredBlocks.
     */
    private String searchQuery;
    /**
     * Every entry of class_7923.field_41175, filled once in the registry's iteration order.
     */
    private final List<class_2248> allBlocks;
    /**
     * Replaced, not edited, on each query change; it indexes both the grid drawing and the click
     * lookup.
     */
    private List<class_2248> filteredBlocks;
    private final List<class_2248> selectedBlocks;
    /**
     * Counted in rows, not blocks: the first visible index is scrollOffset × 8.
     */
    private int scrollOffset;
    private final int BLOCKS_PER_ROW = 8;
    private final int MAX_ROWS_VISIBLE = 4;
    
    public BlockListFilter(BlockListBox parent, BlockListSetting setting) {
        super(class_2561.method_43473());
        this.parent = parent;
        this.setting = setting;
        this.searchQuery = "";
        this.scrollOffset = 0;
        // This copy is what Reset clears and Cancel or Escape discard; the setting is untouched
        // until Save.
        this.selectedBlocks = new ArrayList<>(setting.getBlocks());
        this.allBlocks = new ArrayList<>();
        // Copies the whole registry once per screen, so blocks added to it later are not listed
        // here.
        class_7923.field_41175.forEach(allBlocks::add);
        this.filteredBlocks = new ArrayList<>(allBlocks);
    }

    /**
     * Overridden with an empty body, so this hook draws nothing.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // The size is read from the window every frame, so the layout follows resizes.
        int width = LarpClientClient.mc.method_22683().method_4486();
        int height = LarpClientClient.mc.method_22683().method_4502();
        
        // Panel size
        int panelW = Math.max(410, width / 3);
        // The panel is at least 410×280, so the 8 × 4 grid and the buttons below it fit, and
        // otherwise a third of the width and half of the height. For example, a width of 1920
        // gives panelW 640. The click handler repeats this layout, so both must change together.
        int panelH = Math.max(280, height / 2);
        // The panel is centred; integer division rounds any odd remainder toward the top and left.
        int x = (width - panelW) / 2;
        int y = (height - panelH) / 2;

        // Background and header
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(30, 30, 35, 240), x, y, x + panelW, y + panelH, 8, 20);
        // A 25 px header, rounded only at its top corners, with a 1 px accent line just below it.
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(40, 40, 45, 255), x, y, x + panelW, y + 25, 8, 8, 0, 0, 20);
        drawContext.method_25294(x, y + 25, x + panelW, y + 26, Utils.getMainColor(255, 1).getRGB());

        // Title
        FontRenderer.drawCenteredString("Select Blocks: " + setting.getName(), drawContext, x + panelW / 2, y + 5, -1);

        // Filter search box
        int searchX = x + 20;
        int searchY = y + 35;
        int searchW = panelW - 40;
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(20, 20, 25, 255), searchX, searchY, searchX + searchW, searchY + 20, 4, 10);
        // The cursor shows during the second half of each second, when the millisecond count mod
        // 1000 is above 500.
        String cursor = (System.currentTimeMillis() % 1000 > 500) ? "|" : "";
        FontRenderer.drawString("Search: " + searchQuery + cursor, drawContext, searchX + 5, searchY + 4, new Color(200, 200, 200, 255).getRGB());

        // Blocks grid
        int gridX = x + 20;
        // This works out to y + 60, a value the click handler writes out directly.
        int gridY = searchY + 25;
        int gridW = panelW - 40;
        // Four rows at a 44 px pitch with 40 px slots need 5 + 3 × 44 + 40 = 177 px, which fits in
        // 180.
        int gridH = 180;
        
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(25, 25, 30, 255), gridX, gridY, gridX + gridW, gridY + gridH, 4, 10);

        // Scrollbar
        int totalRows = (int) Math.ceil(filteredBlocks.size() / (double) BLOCKS_PER_ROW);
        int maxScroll = Math.max(0, totalRows - MAX_ROWS_VISIBLE);
        // Pulls the offset back when a shorter filtered list leaves it past the last page.
        scrollOffset = Math.min(scrollOffset, maxScroll);

        if (totalRows > MAX_ROWS_VISIBLE) {
            int scrollX = gridX + gridW - 6;
            int scrollY = gridY + 5;
            int scrollH = gridH - 10;
            // totalRows is above 4 inside this branch, so maxScroll is at least 1 and the division
            // is never by zero.
            float scrollProgress = (float) scrollOffset / maxScroll;
            // The thumb height is proportional to the visible share, but at least 20: a track of
            // 170 with 10 rows gives 170 × 0.4 = 68.
            float thumbHeight = Math.max(20, scrollH * ((float)MAX_ROWS_VISIBLE / totalRows));
            int thumbY = scrollY + (int)((scrollH - thumbHeight) * scrollProgress);
            RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(40, 40, 45, 100), scrollX, scrollY, scrollX + 3, scrollY + scrollH, 1, 10);
            RenderUtils.renderRoundedQuad(drawContext.method_51448(), Utils.getMainColor(200, 1), scrollX, thumbY, scrollX + 3, thumbY + thumbHeight, 1, 10);
        }

        // Block slots
        int startIdx = scrollOffset * BLOCKS_PER_ROW;
        // At most 32 blocks are drawn, fewer on the last page.
        for (int i = startIdx; i < Math.min(startIdx + BLOCKS_PER_ROW * MAX_ROWS_VISIBLE, filteredBlocks.size()); i++) {
            int slotIdx = i - startIdx;
            // Columns are 45 px apart and rows 44 px. Eight columns span 5 + 7 × 45 + 40 = 360 px,
            // within the minimum grid width of 410 - 40 = 370.
            int bx = gridX + 5 + (slotIdx % BLOCKS_PER_ROW) * 45;
            int by = gridY + 5 + (slotIdx / BLOCKS_PER_ROW) * 44;

            class_2248 block = filteredBlocks.get(i);
            // List.contains compares the blocks by equals and scans the working copy once for each
            // slot drawn.
            boolean selected = selectedBlocks.contains(block);

            Color bg = selected ? Utils.getMainColor(100, 1) : new Color(35, 35, 40, 255);
            RenderUtils.renderRoundedQuad(drawContext.method_51448(), bg, bx, by, bx + 40, by + 40, 4, 10);
            // The block is drawn through its item form, filling the 40 px slot.
            RenderUtils.drawItem(drawContext, new class_1799(block.method_8389()), bx, by, 40, 0);

            // Hover effect
            if (mouseX >= bx && mouseX <= bx + 40 && mouseY >= by && mouseY <= by + 40) {
                int hoverColor = Utils.getMainColor(200, 1).getRGB();
                drawContext.method_25294(bx, by, bx + 40, by + 1, hoverColor);
                drawContext.method_25294(bx, by + 39, bx + 40, by + 40, hoverColor);
                drawContext.method_25294(bx, by, bx + 1, by + 40, hoverColor);
                drawContext.method_25294(bx + 39, by, bx + 40, by + 40, hoverColor);
            }
        }

        // Buttons
        int buttonY = y + panelH - 35;
        // Save and Cancel sit at the bottom right and Reset at the bottom left; the click handler
        // repeats these exact rectangles.
        drawButton(drawContext, "Save", x + panelW - 75, buttonY, 60, 25, mouseX, mouseY);
        drawButton(drawContext, "Cancel", x + panelW - 140, buttonY, 60, 25, mouseX, mouseY);
        drawButton(drawContext, "Reset", x + 15, buttonY, 60, 25, mouseX, mouseY);
    }

    private void drawButton(class_332 context, String text, int x, int y, int w, int h, int mx, int my) {
        // The bounds include both edges, like isInBounds.
        boolean hovered = mx >= x && mx <= x + w && my >= y && my <= y + h;
        Color bg = hovered ? Utils.getMainColor(200, 1) : new Color(50, 50, 55, 255);
        RenderUtils.renderRoundedQuad(context.method_51448(), bg, x, y, x + w, y + h, 4, 10);
        FontRenderer.drawCenteredString(text, context, x + w / 2, y + h / 2 - 5, -1);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The fractional mouse position is truncated toward zero before any hit testing.
        int mX = (int) mouseX, mY = (int) mouseY;
        int width = LarpClientClient.mc.method_22683().method_4486();
        int height = LarpClientClient.mc.method_22683().method_4502();
        // Same panel layout as in rendering
        int panelW = Math.max(410, width / 3), panelH = Math.max(280, height / 2);
        int x = (width - panelW) / 2, y = (height - panelH) / 2;

        // Buttons
        int buttonY = y + panelH - 35;
        // Save empties the setting's own list and refills it from the working copy in place, then
        // shows LarpClientClient.INSTANCE.GUI.
        if (isInBounds(mX, mY, x + panelW - 75, buttonY, 60, 25)) {
            setting.getBlocks().clear();
            setting.getBlocks().addAll(selectedBlocks);
            class_310.method_1551().method_1507(LarpClientClient.INSTANCE.GUI);
            return true;
        }
        // Cancel returns without copying anything, so every toggle and Reset made here is lost.
        if (isInBounds(mX, mY, x + panelW - 140, buttonY, 60, 25)) {
            class_310.method_1551().method_1507(LarpClientClient.INSTANCE.GUI);
            return true;
        }
        // Reset clears only the working copy and stays on this screen; the setting keeps its
        // blocks unless Save follows.
        if (isInBounds(mX, mY, x + 15, buttonY, 60, 25)) {
            selectedBlocks.clear();
            return true;
        }

        // Click on the blocks
        int gridX = x + 20, gridY = y + 60;
        // The grid rectangle here uses y + 60, which must stay equal to searchY + 25 from
        // rendering.
        if (isInBounds(mX, mY, gridX, gridY, panelW - 40, 180)) {
            int startIdx = scrollOffset * BLOCKS_PER_ROW;
            // Column and row come from the same pitches as drawing: a click at gridX + 100 gives
            // 95 / 45 = 2, the third column.
            int col = (mX - gridX - 5) / 45;
            int row = (mY - gridY - 5) / 44;
            // Columns past the eighth, which a wider grid can have, are rejected here.
            if (col >= 0 && col < BLOCKS_PER_ROW && row >= 0 && row < MAX_ROWS_VISIBLE) {
                int idx = startIdx + (row * BLOCKS_PER_ROW) + col;
                // Rejects empty slots in a partly filled last row.
                if (idx < filteredBlocks.size()) {
                    class_2248 block = filteredBlocks.get(idx);
                    // A click toggles the block: it is removed if present and appended if not, so
                    // the list never holds duplicates through this path.
                    if (selectedBlocks.contains(block))
                        selectedBlocks.remove(block);
                    else
                        selectedBlocks.add(block);
                    return true;
                }
            }
        }

        // Clicks that hit nothing here are passed to the base screen.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // The bounds are recomputed from the current filter. Each wheel event moves one row
        // whatever its size, with positive values scrolling up.
        int totalRows = (int) Math.ceil(filteredBlocks.size() / (double) BLOCKS_PER_ROW);
        int maxScroll = Math.max(0, totalRows - MAX_ROWS_VISIBLE);
        if (verticalAmount > 0) scrollOffset = Math.max(0, scrollOffset - 1);
        else if (verticalAmount < 0) scrollOffset = Math.min(maxScroll, scrollOffset + 1);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape leaves without saving, the same as Cancel.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            class_310.method_1551().method_1507(LarpClientClient.INSTANCE.GUI);
            return true;
        }
        // Backspace trims the last character. On an empty query it does nothing but still consumes
        // the key.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            if (!searchQuery.isEmpty()) {
                searchQuery = searchQuery.substring(0, searchQuery.length() - 1);
                // Only a real change to the query refilters and resets the scroll.
                updateFilteredBlocks();
            }
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Every character typed, spaces included, is appended, and the list is then refiltered and
     * scrolled back to the top.
     */
    public boolean method_25400(char chr, int modifiers) {
        searchQuery += chr;
        updateFilteredBlocks();
        return true;
    }

    private void updateFilteredBlocks() {
        // An empty query shows the full list again, as a fresh copy.
        if (searchQuery.isEmpty()) filteredBlocks = new ArrayList<>(allBlocks);
        else {
            String query = searchQuery.toLowerCase();
            // A block matches when the lowercased string from method_10221(b).method_12832()
            // contains the lowercased query anywhere.
            filteredBlocks = allBlocks.stream()
                .filter(b -> class_7923.field_41175.method_10221(b).method_12832().toLowerCase().contains(query))
                .collect(Collectors.toList());
        }
        // Resets to the first row, since the old offset may be beyond the new list.
        scrollOffset = 0;
    }

    private boolean isInBounds(int x, int y, int bx, int by, int bw, int bh) {
        // Both edges are included, so a width of 60 covers 61 pixel columns.
        return x >= bx && x <= bx + bw && y >= by && y <= by + bh;
    }
}
