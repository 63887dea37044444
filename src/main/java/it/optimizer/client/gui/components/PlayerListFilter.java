/*
 * Modal editor for a PlayerListSetting's names, drawn as a fixed 400x350 panel centred on the
 * screen. The constructor copies the setting's players into a local list. Typing, Add, Enter,
 * Delete and row selection change only that copy and the input text. Save replaces the setting's
 * contents with the copy before handing LarpClientClient.INSTANCE.GUI to method_1507, while Cancel
 * and Escape do the same without writing. Rendering and click handling each recompute the panel
 * geometry from field_22789 and field_22790, and a ten-row window scrolls over the list.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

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
public class PlayerListFilter extends class_437 {
    private final PlayerListSetting setting;
    private final PlayerListBox parent;
    private String inputValue;
    /**
     * This is the working copy of the setting's players; it is kept separate so that Cancel
     * discards edits.
     */
    private final List<String> players;
    /**
     * Compared by name, so it matches any row whose string equals it; null greys out and disables
     * Delete.
     */
    private String selectedPlayer = null;
    /**
     * Index of the first visible row, held between 0 and size - 10, or 0 when there are ten or
     * fewer players.
     */
    private int scrollOffset;

    public PlayerListFilter(PlayerListBox parent, PlayerListSetting setting) {
        super(class_2561.method_43473());
        this.parent = parent;
        this.setting = setting;
        this.inputValue = "";
        this.scrollOffset = 0;
        this.players = new ArrayList<>(setting.getPlayers());
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        this.method_25420(drawContext, mouseX, mouseY, delta);

        int width = field_22789;
        int height = field_22790;
        // Same fixed 400x350 panel that the click handling uses
        int panelWidth = 400;
        int panelHeight = 350;

        int panelX = (width - panelWidth) / 2;
        int panelY = (height - panelHeight) / 2;

        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(30, 30, 35, 240), panelX, panelY, panelX + 400, panelY + 350, 8, 8, 8, 8, 20);
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(40, 40, 45, 255), panelX, panelY, panelX + 400, panelY + 30, 8, 8, 0, 0, 20);
        drawContext.method_25294(panelX, panelY + 30, panelX + 400, panelY + 31, Utils.getMainColor(255, 1).getRGB());

        FontRenderer.drawCenteredString("Edit Whitelist: " + setting.getName(), drawContext, panelX + 200, panelY + 8, new Color(245, 245, 245, 255).getRGB());

        int nameBoxX = panelX + 20;
        int nameBoxY = panelY + 50;
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(20, 20, 25, 255), nameBoxX, nameBoxY, nameBoxX + 270, nameBoxY + 30, 5, 5, 5, 5, 20);

        // Appends a cursor bar during the second half of each second, so it blinks with a
        // one-second period.
        String showValue = System.currentTimeMillis() % 1000 > 500 ? inputValue + "|" : inputValue;
        FontRenderer.drawString("Name: " + showValue, drawContext, nameBoxX + 10, nameBoxY + 9, new Color(200, 200, 200, 255).getRGB());

        int addBtnX = nameBoxX + 280;
        drawButton(drawContext, "Add", addBtnX, nameBoxY, 60, 30, mouseX, mouseY, !inputValue.trim().isEmpty());

        int playerListX = panelX + 20;
        int playerListY = nameBoxY + 45;
        // The panel-relative list top is 50 + 45 = 95, so the height is 350 - 95 - 60 = 195, the
        // same 195 the click handler hit-tests.
        int playerListHeight = 350 - (playerListY - panelY) - 60;

        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(25, 25, 30, 255), playerListX, playerListY, playerListX + 360, playerListY + playerListHeight, 5, 5, 5, 5, 20);

        int maxVisible = 10;
        int totalPlayers = players.size();
        int maxScroll = Math.max(0, totalPlayers - maxVisible);
        // Deleting rows can leave scrollOffset past the new maximum; clamping here keeps the
        // window filled. For example, with 12 players at offset 2, deleting one makes the maximum
        // 1 and the offset drops to 1.
        scrollOffset = Math.min(scrollOffset, maxScroll);

        if (totalPlayers > maxVisible) {
            int scrollBarX = playerListX + 360 - 11;
            int scrollBarY = playerListY + 5;
            int scrollBarHeight = playerListHeight - 10;

            RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(20, 20, 25, 150), scrollBarX, scrollBarY, scrollBarX + 6, scrollBarY + scrollBarHeight, 3, 3, 3, 3, 20);

            // Reached only when totalPlayers > maxVisible, so maxScroll is at least 1 and never
            // zero. With 25 players, maxScroll is 15 and scrollBarHeight is 185, so handleHeight =
            // max(20, 185 * 10 / 25) = 74, and at offset 15 the handle top sits 111 px below
            // scrollBarY.
            float progress = (float) scrollOffset / maxScroll;
            float handleHeight = Math.max(20, scrollBarHeight * ((float) maxVisible / totalPlayers));
            int handleY = scrollBarY + (int) ((scrollBarHeight - handleHeight) * progress);

            RenderUtils.renderRoundedQuad(drawContext.method_51448(), Utils.getMainColor(255, 1), scrollBarX, handleY, scrollBarX + 6, handleY + handleHeight, 3, 3, 3, 3, 20);
        }

        int playerItemY = playerListY + 5;
        // Rows are 16 px tall on an 18 px step from playerListY + 5, so ten rows end 185 px down,
        // inside the 195 px box. The click handler walks the same rows to map a click to an index.
        for (int i = scrollOffset; i < Math.min(scrollOffset + maxVisible, players.size()); i++) {
            String playerName = players.get(i);
            boolean isSelected = playerName.equals(selectedPlayer);
            boolean isHovered = isInBounds(mouseX, mouseY, playerListX + 5, playerItemY, 340, 16);

            Color itemColor = isSelected
                    ? Utils.getMainColor(100, 1)
                    : isHovered ? new Color(40, 40, 45, 150) : new Color(35, 35, 40, 255);

            RenderUtils.renderRoundedQuad(drawContext.method_51448(), itemColor, playerListX + 5, playerItemY, playerListX + 345, playerItemY + 16, 2, 2, 2, 2, 20);
            FontRenderer.drawString(playerName, drawContext, playerListX + 15, playerItemY + 3, isSelected ? Utils.getMainColor(255, 1).getRGB() : Color.WHITE.getRGB());
            playerItemY += 18;
        }

        if (players.isEmpty()) {
            FontRenderer.drawCenteredString("No players added", drawContext, playerListX + 180, playerListY + playerListHeight / 2 - 10, new Color(150, 150, 150, 200).getRGB());
        }

        int buttonY = panelY + 350 - 45;
        int saveBtnX = panelX + 400 - 80 - 20;
        int cancelBtnX = saveBtnX - 80 - 10;
        int deleteBtnX = panelX + 20;

        drawButton(drawContext, "Save", saveBtnX, buttonY, 80, 30, mouseX, mouseY, true);
        drawButton(drawContext, "Cancel", cancelBtnX, buttonY, 80, 30, mouseX, mouseY, true);
        drawButton(drawContext, "Delete", deleteBtnX, buttonY, 80, 30, mouseX, mouseY, selectedPlayer != null);
    }

    private void drawButton(class_332 drawContext, String text, int x, int y, int width, int height, int mouseX, int mouseY, boolean enabled) {
        boolean hovered = isInBounds(mouseX, mouseY, x, y, width, height);
        // Disabled wins over hover, so a disabled button never highlights and its label turns
        // grey.
        Color btnColor = !enabled ? new Color(30, 30, 30, 150) : hovered ? Utils.getMainColor(200, 1) : new Color(50, 50, 55, 255);
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), btnColor, x, y, x + width, y + height, 4, 4, 4, 4, 10);
        FontRenderer.drawCenteredString(text, drawContext, x + width / 2, y + height / 2 - 5, enabled ? -1 : Color.GRAY.getRGB());
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int panelX = (field_22789 - 400) / 2;
        int panelY = (field_22790 - 350) / 2;

        int nameBoxX = panelX + 20;
        int nameBoxY = panelY + 50;
        int addBtnX = nameBoxX + 280;
        int buttonY = panelY + 350 - 45;
        int saveBtnX = panelX + 400 - 80 - 20;
        int cancelBtnX = saveBtnX - 80 - 10;
        int deleteBtnX = panelX + 20;

        // Checks run in order Save, Cancel, Delete, Add, then rows. The first match consumes the
        // click, and anything else goes to super.
        if (isInBounds((int) mouseX, (int) mouseY, saveBtnX, buttonY, 80, 30)) {
            // Clears first and then re-adds each name from the copy, so names removed in the
            // editor are also gone from the setting.
            setting.clear();
            players.forEach(setting::addPlayer);
            parent.mc.method_1507(LarpClientClient.INSTANCE.GUI);
            return true;
        }

        if (isInBounds((int) mouseX, (int) mouseY, cancelBtnX, buttonY, 80, 30)) {
            parent.mc.method_1507(LarpClientClient.INSTANCE.GUI);
            return true;
        }

        // Without a selection, a click on Delete is not consumed here and falls through to the
        // later checks.
        if (isInBounds((int) mouseX, (int) mouseY, deleteBtnX, buttonY, 80, 30) && selectedPlayer != null) {
            players.remove(selectedPlayer);
            selectedPlayer = null;
            return true;
        }

        // The input is trimmed before the duplicate check and the add. A duplicate is not added,
        // yet the field is still cleared.
        if (isInBounds((int) mouseX, (int) mouseY, addBtnX, nameBoxY, 60, 30) && !inputValue.trim().isEmpty()) {
            if (!players.contains(inputValue.trim())) {
                players.add(inputValue.trim());
            }
            inputValue = "";
            return true;
        }

        int playerListX = panelX + 20;
        int playerListY = nameBoxY + 45;

        // The hit area matches the drawn list box. A click between rows or below the last row
        // selects nothing and falls through to super.
        if (isInBounds((int) mouseX, (int) mouseY, playerListX, playerListY, 360, 195)) {
            int playerItemY = playerListY + 5;
            int maxVisible = 10;
            for (int i = scrollOffset; i < Math.min(scrollOffset + maxVisible, players.size()); i++) {
                if (isInBounds((int) mouseX, (int) mouseY, playerListX + 5, playerItemY, 340, 16)) {
                    selectedPlayer = players.get(i);
                    return true;
                }
                playerItemY += 18;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int totalPlayers = players.size();
        int maxVisible = 10;
        int maxScroll = Math.max(0, totalPlayers - maxVisible);

        // A positive vertical amount scrolls one row toward the top per event, and a negative one
        // moves down, capped at maxScroll. The event is reported as handled either way.
        if (verticalAmount > 0) {
            scrollOffset = Math.max(0, scrollOffset - 1);
        } else if (verticalAmount < 0) {
            scrollOffset = Math.min(maxScroll, scrollOffset + 1);
        }

        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            parent.mc.method_1507(LarpClientClient.INSTANCE.GUI);
            return true;
        }

        // Backspace
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            if (!inputValue.isEmpty()) {
                // Drops the last char. An empty field is left as is, but the key is still
                // consumed.
                inputValue = inputValue.substring(0, inputValue.length() - 1);
            }
            return true;
        }

        // Enter or keypad enter
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == 335) {
            if (!inputValue.trim().isEmpty()) {
                if (!players.contains(inputValue.trim())) {
                    players.add(inputValue.trim());
                }
                inputValue = "";
            }
            return true;
        }

        // Ctrl+V pastes from the clipboard
        if (keyCode == 86 && (modifiers & 2) != 0) {
            String clipboard = field_22787.field_1774.method_1460();
            // A null clipboard leaves the input unchanged.
            if (clipboard != null) {
                inputValue += clipboard;
            }
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Typed chars are appended only while the input is shorter than 16, so typing stops at 16
        // chars; the event is consumed either way.
        if (inputValue.length() < 16) {
            inputValue += chr;
        }
        return true;
    }

    private boolean isInBounds(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Edges are inclusive, so a box of width 80 accepts 81 x positions.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}
