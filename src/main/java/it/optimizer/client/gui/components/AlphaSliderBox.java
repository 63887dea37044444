/*
 * Draws a settings row that edits only the alpha channel of a ColorSetting's colour, as a track, a
 * fill and a numeric value. On each render the stored alpha is turned into a fill length. A left
 * click on the row starts a drag, and slide turns the mouse x back into an alpha from 0 to 255,
 * keeping red, green and blue. onUpdate keeps the accent colour in step with the main colour and
 * fades it in, and onGuiClose resets it so the fade runs again on the next open.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.ColorUtil;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public final class AlphaSliderBox extends Component {
    /**
     * Set by a left click on the hovered row and cleared by a left release; while it is true every
     * drag event calls slide.
     */
    public boolean dragging;
    public double offsetX;
    public double lerpedOffsetX = 0;
    /**
     * Either 0 or 1, set each frame by updateAnimations, and used to scale HOVER_COLOR's alpha.
     */
    private float hoverAnimation = 0.0f;
    private final ColorSetting setting;
    /**
     * Null until the first onUpdate and again after onGuiClose; render reads it for the fill and
     * the value text.
     */
    public Color accentColor = null;
    private final Color TEXT_COLOR = new Color(255, 255, 255);
    private final Color HOVER_COLOR = new Color(255, 255, 255, 20);
    private final Color TRACK_BG_COLOR = new Color(70, 70, 75);
    
    private final float TRACK_HEIGHT = 4f;
    private final float TRACK_RADIUS = 2f;
    private final float ANIMATION_SPEED = 0.25f;

    public AlphaSliderBox(ModuleButton moduleButton, Setting setting, int offset) {
        super(moduleButton, setting, offset);
        // The cast throws ClassCastException if the row is built for a setting that is not a
        // ColorSetting.
        this.setting = (ColorSetting) setting;
    }

    @Override
    public void onUpdate() {
        // accentColor takes the main colour's RGB on every update but keeps its own alpha. That
        // alpha starts at 0, so the accent fades in after the GUI opens.
        Color mainColor = Utils.getMainColor(255, parent.settings.indexOf(this));
        if (accentColor == null) accentColor = new Color(mainColor.getRed(), mainColor.getGreen(), mainColor.getBlue(), 0);
        else accentColor = new Color(mainColor.getRed(), mainColor.getGreen(), mainColor.getBlue(), accentColor.getAlpha());

        // The fade step is skipped once the accent alpha has reached 255.
        if (accentColor.getAlpha() != 255) {
            accentColor = ColorUtil.fadeAlpha(0.05f, 255, accentColor);
        }
        super.onUpdate();
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);
        
        updateAnimations(mouseX, mouseY, delta);

        // The fill length scales with the stored alpha over slide's range. For example, alpha 128
        // with parentWidth 110 gives 128 / 255 * 100 ≈ 50.2.
        offsetX = (((double) (setting.getValue().getAlpha()) / 255) * (parentWidth() - 10));
        // Set straight to offsetX with no easing, so the fill follows the value in the same frame.
        lerpedOffsetX = (offsetX);
        
        // The hover tint is drawn only while parent.parent.dragging is false.
        if (!parent.parent.dragging) {
            drawContext.method_25294(
                parentX(), 
                parentY() + parentOffset() + offset, 
                parentX() + parentWidth(), 
                parentY() + parentOffset() + offset + parentHeight(), 
                new Color(HOVER_COLOR.getRed(), HOVER_COLOR.getGreen(), HOVER_COLOR.getBlue(), (int)(HOVER_COLOR.getAlpha() * hoverAnimation)).getRGB()
            );
        }

        // The track sits 5 px above the row's bottom but never closer than 9 px to its top: a
        // height of 20 gives 15, a height of 12 gives 9.
        int trackPos = Math.max(9, parentHeight() - 5);
        int trackY = parentY() + offset + parentOffset() + trackPos; 
        
        int trackPadding = 4;
        // The track is inset 4 px on both sides, so it spans parentWidth minus 8.
        int trackX = parentX() + trackPadding;

        RenderUtils.renderRoundedQuad(
            drawContext.method_51448(), 
            TRACK_BG_COLOR, 
            trackX, 
            trackY, 
            trackX + (parentWidth() - (trackPadding * 2)), 
            trackY + 2f, 
            1.0,
            1.0, 
            1.0, 
            1.0, 
            50.0
        );

        // Below 1.5 px no fill is drawn. The fill ends where slide maps the value, parentX + 5
        // plus offsetX, so 255 ends 1 px inside the track.
        if (lerpedOffsetX > 1.5) {
            RenderUtils.renderRoundedQuad(
                drawContext.method_51448(), 
                accentColor,
                trackX, 
                trackY, 
                parentX() + 5 + lerpedOffsetX, 
                trackY + 2f, 
                1.0,
                1.0, 
                1.0, 
                1.0, 
                50.0
            );
        }

        // The label shows the raw alpha, 0 to 255, not a percentage.
        String displayValue = String.valueOf(setting.getValue().getAlpha());

        // Push, translate, scale and pop keep the 0.65 scale on this label alone.
        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_46416(parentX() + 4, parentY() + parentOffset() + offset + 2, 0);
        drawContext.method_51448().method_22905(0.65f, 0.65f, 1f);
        FontRenderer.drawString("Alpha", drawContext, 0, 0, TEXT_COLOR.getRGB());
        drawContext.method_51448().method_22909();

        drawContext.method_51448().method_22903();
        // Right-aligns the value by taking 0.8 of its unscaled width and a 4 px margin off the
        // row's right edge.
        int valWidth = (int)(FontRenderer.getWidth(displayValue) * 0.8f);
        drawContext.method_51448().method_46416(parentX() + parentWidth() - valWidth - 4, parentY() + parentOffset() + offset + 2, 0);
        drawContext.method_51448().method_22905(0.65f, 0.65f, 1f);
        FontRenderer.drawString(displayValue, drawContext, 0, 0, accentColor.getRGB());
        drawContext.method_51448().method_22909();
    }

    private void updateAnimations(int mouseX, int mouseY, float delta) {
        // The hover value snaps between 0 and 1 with no easing; it is 0 while
        // parent.parent.dragging is true.
        float targetHover = (isHovered(mouseX, mouseY) && !parent.parent.dragging) ? 1f : 0f;
        hoverAnimation = targetHover;
    }

    @Override
    public void onGuiClose() {
        // Clearing the accent makes the next onUpdate rebuild it at alpha 0, so the fade-in
        // repeats.
        accentColor = null;
        hoverAnimation = 0f;
        super.onGuiClose();
    }

    /**
     * Inverse of the mapping in render. With parentX 100, parentWidth 110 and the mouse at 155,
     * the fraction is (155 - 105) / 100 = 0.5, and Math.round(127.5) gives alpha 128.
     */
    private void slide(double mouseX) {
        double val = class_3532.method_15350(
            (mouseX - (parentX() + 5)) / 
                (parentWidth() - 10), 
            0.0, 
            1.0
        );
        int alpha = (int) Math.round(255 * val);
        // java.awt.Color is immutable, so a new Color keeps the old red, green and blue and
        // carries only the new alpha.
        Color baseColor = setting.getValue();
        setting.setValue(new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), alpha));
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Only a left click on the hovered row starts a drag. It also sets the value at once, so a
        // single click without moving still changes it.
        if (isHovered(mouseX, mouseY)) {
            if (button == 0) {
                dragging = true;
                slide(mouseX);
            }
        }
        super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void mouseReleased(double mouseX, double mouseY, int button) {
        // Only a left release ends the drag; releasing any other button leaves it running.
        if (dragging) {
            if (button == 0) {
                dragging = false;
            }
        }
        super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Hover is not checked here, so once a drag has started the mouse can leave the row and
        // still move the value.
        if (dragging) {
            slide(mouseX);
        }
        super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
    }
}
