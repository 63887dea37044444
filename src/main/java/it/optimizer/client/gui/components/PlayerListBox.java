/*
 * Draws a settings row for a PlayerListSetting and opens an editor on click. Each render eases a
 * hover highlight, draws the setting name with its player count as scaled text, and draws a small
 * framed item icon beside it. A left click while hovered passes this row and its setting to a new
 * PlayerListFilter, which edits the player list.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.MathUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class PlayerListBox extends Component {

    private final PlayerListSetting setting;
    private float hoverAnimation;

    public PlayerListBox(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (PlayerListSetting) setting;
        this.hoverAnimation = 0;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);

        // The hover target is 1 or 0. It stays 0 while this.parent.parent.dragging is set, so the
        // highlight fades out during a drag even with the pointer over the row.
        float targetHover = (isHovered(mouseX, mouseY) && !this.parent.parent.dragging) ? 1.0f : 0.0f;
        this.hoverAnimation = (float) MathUtil.exponentialInterpolate(this.hoverAnimation, targetHover, 0.25, delta * 0.05f);

        // Below 0.01 the overlay would be nearly invisible, so it is skipped; at full hover the
        // white fill has alpha 25.
        if (this.hoverAnimation > 0.01f) {
            drawContext.method_25294(
                    parentX(),
                    parentY() + parentOffset() + offset,
                    parentX() + parentWidth(),
                    parentY() + parentOffset() + offset + parentHeight(),
                    new Color(255, 255, 255, (int) (25 * hoverAnimation)).getRGB()
            );
        }

        int x = parentX() + 6;
        int y = parentY() + parentOffset() + offset + parentHeight() / 2;

        drawContext.method_51448().method_22903();
        // The text is drawn at the origin after translating to (x, y - 6) and scaling by 0.65, so
        // the label shrinks without changing the coordinate math.
        drawContext.method_51448().method_46416(x, y - 6, 0.0f);
        drawContext.method_51448().method_22905(0.65f, 0.65f, 1.0f);
        FontRenderer.drawString(setting.getName() + ": (" + setting.getPlayers().size() + ")", drawContext, 0, 0, Color.WHITE.getRGB());
        drawContext.method_51448().method_22909();

        // The width is measured with a fixed two-digit placeholder instead of the real count, so
        // the icon keeps one position whatever the count is.
        int iconX = x + (int)(FontRenderer.getWidth(setting.getName() + ": (00) ") * 0.8f) + 4;
        int iconY = y - 7;
        // A 14x14 frame with a 12x12 inner fill inset by one pixel; the item is drawn into that
        // inner area.
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(80, 80, 85), iconX, iconY, iconX + 14, iconY + 14, 2, 2, 2, 2, 50);
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(45, 45, 50), iconX + 1, iconY + 1, iconX + 13, iconY + 13, 1.5, 1.5, 1.5, 1.5, 50);

        class_1799 stack = new class_1799(class_1802.field_8575);
        RenderUtils.drawItem(drawContext, stack, iconX + 1, iconY + 1, 12.0f, 0);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0 opens the editor; super.mouseClicked still runs for every click.
        if (this.isHovered(mouseX, mouseY) && button == 0) {
            this.mc.method_1507(new PlayerListFilter(this, setting));
        }
        super.mouseClicked(mouseX, mouseY, button);
    }
}
