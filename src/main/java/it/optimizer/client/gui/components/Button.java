/*
 * Draws a settings row as a rounded button whose label shrinks to fit, and runs the setting's
 * click action on a left click. render works out a hit box and keeps it in fields. isHovered and
 * mouseClicked then read that box, so hit testing uses whatever the last render left there.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class Button extends Component {
    public final ButtonSetting buttonSetting;
    /**
     * These start at 0 and are rewritten on every render; until the first render the box is empty,
     * so nothing counts as hovered.
     */
    private float hitLeft;
    private float hitTop;
    private float hitRight;
    private float hitBottom;

    public Button(ModuleButton parent, ButtonSetting setting, int offset) {
        super(parent, setting, offset);
        this.buttonSetting = setting;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);

        // The box is inset 4 px from x and from width, and 2 px from y and from height.
        this.hitLeft = x + 4;
        this.hitTop = y + 2;
        this.hitRight = width - 4;
        this.hitBottom = height - 2;

        // Tested against the box just set, so the hover shade matches this frame's layout.
        boolean hovered = this.isHovered(mouseX, mouseY);

        Color bg = (hovered) ? new Color(60, 60, 60, 200) : new Color(40, 40, 40, 200);
        
        String name = buttonSetting.getName().toString();
        float scale = 0.65f;
        int maxW = (int)(hitRight - hitLeft);
        
        // The scale drops by 0.05 until the label fits or the scale reaches about 0.4. With a
        // label 100 px wide and maxW 50 it goes 0.65, 0.60, 0.55 and stops near 0.5.
        while (scale > 0.4f && (int)(FontRenderer.getWidth(name) * scale) > maxW) {
            scale -= 0.05f;
        }

        RenderUtils.renderRoundedQuad(
            drawContext.method_51448(), 
            bg, 
            hitLeft, 
            hitTop, 
            hitRight, 
            hitBottom, 
            4, 
            10
        );
        
        drawContext.method_51448().method_22903();
        // The label is drawn at the shrunk scale inside its own push and pop, so other rows are
        // left unscaled.
        drawContext.method_51448().method_46416((x + width) / 2f, (y + height) / 2f - 4, 0);
        drawContext.method_51448().method_22905(scale, scale, 1f);
        FontRenderer.drawCenteredString(name, drawContext, 0, 0, -1);
        drawContext.method_51448().method_22909();
    }

    @Override
    public boolean isHovered(double mouseX, double mouseY) {
        // All four edges are excluded, unlike the inclusive checks used elsewhere in this package.
        return mouseX > this.hitLeft && mouseX < this.hitRight && mouseY > this.hitTop && mouseY < this.hitBottom;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Only a left click inside the box fires click(); super is never called, so the base
        // handler does not run for this row.
        if (this.isHovered(mouseX, mouseY) && button == 0) {
            this.buttonSetting.click();
        }
    }
}
