/*
 * Marks dropped item entities that hold a non-empty stack, with optional outline boxes in the 3D
 * pass and name and count labels in the 2D pass. The 3D handler stores a copy of the projection
 * matrix on every frame, before any early return. The 2D handler rebuilds the view matrix from the
 * camera, or from Freecam's interpolated pose when that module is on, and multiplies the two to
 * project each item to screen pixels. The labels therefore rely on a 3D event having run; until
 * the first one, the stored projection is the identity matrix.
 */
package it.optimizer.client.module.modules.render;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.modules.misc.Freecam;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.font.Fonts;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.joml.Vector4f;

@Environment(EnvType.CLIENT)
public final class ItemESP extends it.optimizer.client.module.Module {
    private final BooleanSetting showNames = new BooleanSetting("Item Names", true);
    private final BooleanSetting showAmounts = new BooleanSetting("Item Amounts", true);
    private final BooleanSetting showBoxes = new BooleanSetting("Item Boxes", false);
    private final NumberSetting nameSize = new NumberSetting("Name Size", 0.1, 2.0, 0.5, 0.1);
    private final NumberSetting textSize = new NumberSetting("Text Size", 0.1, 2.0, 1.0, 0.1);
    private final NumberSetting bgPaddingX = new NumberSetting("BG Width", 0.0, 10.0, 2.0, 1.0);
    private final NumberSetting bgPaddingY = new NumberSetting("BG Height", 0.0, 10.0, 0.0, 1.0);
    private final ColorSetting nameColor = new ColorSetting("Name Color", new Color(255, 255, 255, 255));
    private final ColorSetting amountColor = new ColorSetting("Amount Color", new Color(180, 255, 120, 255));
    private final ColorSetting boxColor = new ColorSetting("Box Color", new Color(80, 200, 255, 160));
    private final ColorSetting bgColor = new ColorSetting("Label BG", new Color(10, 10, 10, 140));

    /**
     * Written by onRender3D and read by onRender2D. Each write is a fresh copy, so later changes
     * to the event's matrix do not affect it.
     */
    private Matrix4f lastProjection = new Matrix4f();

    public ItemESP() {
        super("Item ESP", "Highlights dropped items with labels and optional boxes", -1, Category.RENDER);
        addSettings(showNames, showAmounts, showBoxes, nameSize, textSize, bgPaddingX, bgPaddingY, nameColor, amountColor, boxColor, bgColor);
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        // Stored before the showBoxes check, so the labels still get a current projection when
        // boxes are off.
        this.lastProjection = new Matrix4f(event.matrix4f);
        if (!showBoxes.getValue() || mc.field_1687 == null) return;

        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null) return;
        
        class_243 camPos = cam.method_19326();
        float yaw = cam.method_19330();
        float pitch = cam.method_19329();

        // Check for Freecam override
        Freecam freecam = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Freecam.class);
        // When Freecam is on, its interpolated position and angles replace the camera's, so the
        // boxes line up with the freecam view.
        if (freecam != null && freecam.isEnabled()) {
            camPos = new class_243(freecam.getInterpolatedX(event.tickDelta),
                                        freecam.getInterpolatedY(event.tickDelta),
                                        freecam.getInterpolatedZ(event.tickDelta));
            yaw = (float) freecam.getInterpolatedYaw(event.tickDelta);
            pitch = (float) freecam.getInterpolatedPitch(event.tickDelta);
        }

        class_4587 matrices = event.matrixStack;
        matrices.method_22903();
        // This is the same world-to-camera transform as the 2D view matrix below: pitch about X,
        // yaw plus 180 about Y, then minus the camera position.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch)); // X axis
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw + 180.0f)); // Y axis
        matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        // With depth test and depth writes off, boxes show through blocks and never hide later
        // geometry. Both are turned back on at the end regardless of their earlier state.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        
        for (class_1297 entity : mc.field_1687.method_18112()) {
            // Only item entities with a non-empty stack get a box, drawn from the entity's current
            // bounding box without tick blending.
            if (entity instanceof class_1542 itemEntity && !itemEntity.method_6983().method_7960()) {
                class_238 box = itemEntity.method_5829();
                RenderUtils.renderOutlineBox(matrices, box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324, boxColor.getValue());
            }
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        matrices.method_22909();
    }

    @EventListener
    public void onRender2D(Render2DEvent event) {
        if (mc.field_1687 == null || Fonts.FONT == null) return;
        // With both label parts off there is nothing to draw, so the loop is skipped.
        if (!showNames.getValue() && !showAmounts.getValue()) return;

        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null) return;
        
        class_243 camPos = cam.method_19326();
        float yaw = cam.method_19330();
        float pitch = cam.method_19329();

        // Check for Freecam override
        Freecam freecam = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            camPos = new class_243(freecam.getInterpolatedX(event.tickDelta),
                                        freecam.getInterpolatedY(event.tickDelta),
                                        freecam.getInterpolatedZ(event.tickDelta));
            yaw = (float) freecam.getInterpolatedYaw(event.tickDelta);
            pitch = (float) freecam.getInterpolatedPitch(event.tickDelta);
        }

        // The view matrix is built in the same order as the 3D pass, but JOML's rotations take
        // radians here.
        Matrix4f view = new Matrix4f()
                .rotateX((float) Math.toRadians(pitch))
                .rotateY((float) Math.toRadians(yaw + 180.0f))
                .translate(-(float) camPos.field_1352, -(float) camPos.field_1351, -(float) camPos.field_1350);
        
        // Projection times view, so vp maps world points straight to clip space.
        Matrix4f vp = new Matrix4f(lastProjection).mul(view);

        float sw = mc.method_22683().method_4486();
        float sh = mc.method_22683().method_4502();

        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!(entity instanceof class_1542 itemEntity)) continue;
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960()) continue;

            float tickDelta = event.tickDelta;
            double ex = class_3532.method_16436(tickDelta, itemEntity.field_6014, itemEntity.method_23317());
            // The label anchor sits 0.2 above the top of the item's blended hitbox.
            double ey = class_3532.method_16436(tickDelta, itemEntity.field_6036, itemEntity.method_23318()) + itemEntity.method_17682() + 0.2;
            double ez = class_3532.method_16436(tickDelta, itemEntity.field_5969, itemEntity.method_23321());

            Vector4f clip = vp.transform(new Vector4f((float) ex, (float) ey, (float) ez, 1.0f));
            
            // A w at or below zero means the point is at or behind the camera plane, where the
            // divide would flip it onto the screen.
            if (clip.w <= 0.0f) continue;

            float ndcX = clip.x / clip.w;
            float ndcY = clip.y / clip.w;

            // A 5% margin past the [-1,1] range keeps labels whose anchor is just off screen, so
            // they slide off instead of vanishing at once.
            if (ndcX < -1.05f || ndcX > 1.05f || ndcY < -1.05f || ndcY > 1.05f) continue;

            // Maps NDC to pixels, flipping y because screen y grows downward: on a width of 1920,
            // ndcX 0 gives 960, and ndcY 1 gives sy 0 (the top).
            int sx = (int) ((ndcX + 1.0f) * 0.5f * sw);
            int sy = (int) ((1.0f - ndcY) * 0.5f * sh);

            String nameStr = showNames.getValue() ? stack.method_7964().getString() : "";
            // The leading space separates the count from the name, as in " x64"; with names off,
            // the label starts with that space.
            String amountStr = showAmounts.getValue() ? " x" + stack.method_7947() : "";
            String fullLabel = nameStr + amountStr;

            if (fullLabel.isEmpty()) continue;

            float globalScale = (float) nameSize.getValue();
            float textScale = (float) textSize.getValue();

            // Calculations for background
            int rawW = Fonts.FONT.getStringWidth(fullLabel);
            int rawH = Fonts.FONT.getHeight();
            int padX = (int) bgPaddingX.getValue();
            int padY = (int) bgPaddingY.getValue();
            
            int bgW = rawW + padX * 2;
            int bgH = rawH + padY * 2;

            // 1. Draw Background (Uses Global Scale)
            event.context.method_51448().method_22903();
            event.context.method_51448().method_46416(sx, sy, 0);
            event.context.method_51448().method_22905(globalScale, globalScale, 1f);
            // The box spans x from -bgW/2-1 to bgW/2+1 and y from -padY to rawH+padY. For example,
            // rawW 40 and padX 2 give bgW 44, so x runs from -23 to 23.
            RenderUtils.renderRoundedQuad(event.context.method_51448(), bgColor.getValue(), -bgW / 2 - 1, -padY, bgW / 2 + 1, bgH - padY, 2, 5);
            
            // 2. Draw Text (Uses Global * Text Scale)
            event.context.method_51448().method_22903();
            // The text is shifted left by half its scaled width before scaling, which centers it
            // on the anchor. At textScale 1 it matches the background width; at other values the
            // text and box widths no longer match.
            int textW = (int) (rawW * textScale);
            event.context.method_51448().method_46416(-textW / 2.0f, 0, 0);
            event.context.method_51448().method_22905(textScale, textScale, 1f);
            
            int curX = 0;
            if (showNames.getValue()) {
                Fonts.FONT.drawString(event.context.method_51448(), nameStr, curX, 0, nameColor.getValue().getRGB());
                // The amount is drawn right after the name, at the name's width in the text-scaled
                // frame.
                curX += Fonts.FONT.getStringWidth(nameStr);
            }
            if (showAmounts.getValue()) {
                Fonts.FONT.drawString(event.context.method_51448(), amountStr, curX, 0, amountColor.getValue().getRGB());
            }
            
            // The two pops match the two pushes above, one for the text frame and one for the
            // label frame.
            event.context.method_51448().method_22909();
            event.context.method_51448().method_22909();
        }
    }
}
