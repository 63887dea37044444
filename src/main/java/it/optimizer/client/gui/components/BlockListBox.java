/*
 * Draws a settings row for a block-list setting: its name, the number of blocks chosen and an icon
 * of the first block, or a "?" when the list is empty. The hover tint eases in and out across
 * frames. A left click on the row opens a BlockListFilter screen to edit the list.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.MathUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class BlockListBox extends Component {
    private final BlockListSetting setting;
    /**
     * Eased toward 0 or 1 each frame and used to scale the hover tint's alpha.
     */
    private float hoverAnimation;

    public BlockListBox(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (BlockListSetting) setting;
        this.hoverAnimation = 0.0f;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);

        float targetHover = (isHovered(mouseX, mouseY) && !parent.parent.dragging) ? 1f : 0f;
        // Moves hoverAnimation toward its target through MathUtil.exponentialInterpolate, using
        // the frame delta scaled by 0.05, so the tint fades rather than snapping.
        hoverAnimation = (float) MathUtil.exponentialInterpolate(
            hoverAnimation, 
            targetHover, 
            0.25,
            delta * 0.05f
        );

        // Draw hover background
        if (hoverAnimation > 0.01f) {
            // The tint alpha is 25 times hoverAnimation, so it never goes above 25; values at or
            // below 0.01 draw nothing.
            drawContext.method_25294(
                parentX(), 
                parentY() + parentOffset() + offset,
                parentX() + parentWidth(),
                parentY() + parentOffset() + offset + parentHeight(),
                new Color(255, 255, 255, (int)(25 * hoverAnimation)).getRGB()
            );
        }

        // Text rendering
        int x = parentX() + 6;
        // y is the row's vertical middle; the label is drawn 6 px above it.
        int y = parentY() + parentOffset() + offset + (parentHeight() / 2);

        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_46416(x, y - 6, 0);
        drawContext.method_51448().method_22905(0.65f, 0.65f, 1f);
        FontRenderer.drawString(setting.getName() + ": (" + setting.getBlocks().size() + ")", drawContext, 0, 0, Color.WHITE.getRGB());
        drawContext.method_51448().method_22909();

        // Block icon Rendering
        int iconX = x + (int)(FontRenderer.getWidth(setting.getName() + ": (00) ") * 0.8f) + 4;
        // iconX on the line above is measured with a fixed "(00) " rather than the real count, so
        // the icon stays put as the count changes. The box is 14 px square, centred near the
        // middle of the row.
        int iconY = y - 7;
        
        // A 14 px outer square and a 12 px inner square, inset by 1 px, form a border around the
        // icon.
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(80, 80, 85), iconX, iconY, iconX + 14, iconY + 14, 2, 2, 2, 2, 10);
        
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(45, 45, 50), iconX + 1, iconY + 1, iconX + 13, iconY + 13, 1.5, 1.5, 1.5, 1.5, 10);

        // Only the first block in the list is shown, drawn in its item form at 12 px.
        if (!setting.getBlocks().isEmpty()) {
            RenderUtils.drawItem(drawContext, new class_1799(setting.getBlocks().get(0).method_8389()), iconX + 1, iconY + 1, 12, 0);
        } else {
            drawContext.method_51448().method_22903();
            drawContext.method_51448().method_46416(iconX + 5, iconY + 2, 0);
            drawContext.method_51448().method_22905(0.65f, 0.65f, 1f);
            FontRenderer.drawString("?", drawContext, 0, 0, new Color(180, 180, 180, 200).getRGB());
            drawContext.method_51448().method_22909();
        }
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // A left click on the hovered row passes a new BlockListFilter for this row and setting to
        // method_1507; super still runs afterwards.
        if (isHovered(mouseX, mouseY) && button == 0)
            mc.method_1507(new BlockListFilter(this, setting));
        super.mouseClicked(mouseX, mouseY, button);
    }
}
