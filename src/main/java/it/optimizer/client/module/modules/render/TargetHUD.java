package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.AttackEvent;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.gui.screen.EditHudScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.ColorUtil;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.MathUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.minecraft.class_7532;

@Environment(EnvType.CLIENT)
public final class TargetHUD extends it.optimizer.client.module.Module implements HudModule {

    private final NumberSetting xPos     = (NumberSetting) new NumberSetting("X", 0, 650, 430, 1).setVisible(false);
    private final NumberSetting yPos     = (NumberSetting) new NumberSetting("Y", 0, 320, 40, 1).setVisible(false);
    private final NumberSetting size     = (NumberSetting) new NumberSetting("Size", 0.5, 1.8, 1.0, 0.05).setVisible(false);
    private final BooleanSetting timeout = new BooleanSetting("Timeout", true);
    private final ButtonSetting changePositions = new ButtonSetting("Change Position/Size", () -> {
        mc.method_1507(new EditHudScreen());
    });

    private final Color primaryColor = new Color(50, 200, 80);
    private final Color bgColor = new Color(15, 22, 15, 175);

    private long lastAttackTime = 0;
    private class_1657 lastTarget;

    public TargetHUD() {
        super("Target HUD", "Shows target info", -1, Category.RENDER);
        addSettings(changePositions, xPos, yPos, size, timeout);
    }

    @EventListener
    public void onAttack(AttackEvent e) {
        if (mc == null || mc.field_1724 == null) return;
        
        if (mc.field_1692 instanceof class_1657 target
                && target.method_5805()) {
            lastTarget = target;
            lastAttackTime = System.currentTimeMillis();
        }
    }

    @EventListener
    public void onRender2D(Render2DEvent e) {
        boolean validTarget = lastTarget != null && lastTarget.method_5805();
        boolean notTimedOut = !timeout.getValue() || (System.currentTimeMillis() - lastAttackTime <= 10000L);
        
        if (validTarget && notTimedOut) {
            class_1657 target = lastTarget;
            class_640 entry = mc.method_1562().method_2871(target.method_5667());
            class_4587 matrices = e.context.method_51448();
            matrices.method_22903();
            float scale = size.getFloatValue();

            int x = Math.max(0, Math.min(xPos.getIntValue(), 650));
            int y = Math.max(0, Math.min(yPos.getIntValue(), 320));

            matrices.method_46416(x, y, 0);
            matrices.method_22905(scale, scale, 1.0f);
            matrices.method_46416(-x, -y, 0);

            drawTargetHud(e.context, x, y, target, entry, 1f);
            
            matrices.method_22909();
        }
        
        RenderUtils.scaledProjection();
    }



    private void drawTargetHud(class_332 ctx, int x, int y, class_1657 target, class_640 entry, float alphaMod) {
        class_4587 matrices = ctx.method_51448();
        int width = 180;
        int height = 50;
        int padding = 6;

        RenderUtils.renderRoundedQuad(matrices, new Color(0, 0, 0, (int)(150 * alphaMod)), x - 1, y - 1, x + width + 1, y + height + 1, 8, 16);
        RenderUtils.renderRoundedQuad(matrices, new Color(20, 20, 25, (int)(230 * alphaMod)), x, y, x + width, y + height, 7, 16);

        int headSize = 38;
        int headX = x + padding;
        int headY = y + (height - headSize) / 2;
        RenderUtils.renderRoundedQuad(matrices, new Color(35, 35, 45, (int)(255 * alphaMod)), headX, headY, headX + headSize, headY + headSize, 6, 12);
        if (entry != null) {
            class_7532.method_52722(ctx, entry.method_52810(), headX + 3, headY + 3, headSize - 6);
        }

        int textX = headX + headSize + 8;
        int textWidth = width - (textX - x) - padding;

        FontRenderer.drawString(target.method_5477().getString(), ctx, textX, y + 8, Color.WHITE.getRGB());

        String distText = MathUtil.roundToNearest(target.method_5739(mc.field_1724), 1) + "m";
        int distW = FontRenderer.getWidth(distText);
        matrices.method_22903();
        matrices.method_46416(x + width - padding - distW * 0.7f, y + 9, 0);
        matrices.method_22905(0.7f, 0.7f, 1f);
        FontRenderer.drawString(distText, ctx, 0, 0, new Color(180, 180, 190, (int)(255 * alphaMod)).getRGB());
        matrices.method_22909();

        float health = target.method_6032();
        float maxHealth = target.method_6063();
        float absorption = target.method_6067();
        float totalHealth = health + absorption;
        float hpRatio = Math.min(1.0f, health / maxHealth);
        float absRatio = Math.min(1.0f, absorption / maxHealth);

        int barX = textX;
        int barY = y + height - 14;
        int barW = textWidth;
        int barH = 4;

        RenderUtils.renderRoundedQuad(matrices, new Color(40, 40, 50, (int)(255 * alphaMod)), barX, barY, barX + barW, barY + barH, 2, 4);
        if (hpRatio > 0) {
            RenderUtils.renderRoundedQuad(matrices, getHealthColor(hpRatio, alphaMod), barX, barY, barX + (int)(barW * hpRatio), barY + barH, 2, 4);
        }
        if (absRatio > 0) {
            RenderUtils.renderRoundedQuad(matrices, new Color(255, 200, 0, (int)(200 * alphaMod)), barX, barY, barX + (int)(barW * absRatio), barY + barH, 2, 4);
        }

        String hpText = ((float)Math.round(totalHealth * 10) / 10) + " HP";
        matrices.method_22903();
        matrices.method_46416(barX, barY - 10, 0);
        matrices.method_22905(0.7f, 0.7f, 1f);
        FontRenderer.drawString(hpText, ctx, 0, 0, new Color(220, 220, 230, (int)(255 * alphaMod)).getRGB());
        matrices.method_22909();

        if (entry != null) {
            int ping = entry.method_2959();
            String pingText = ping + "ms";
            matrices.method_22903();
            matrices.method_46416(x + width - padding - FontRenderer.getWidth(pingText) * 0.7f, y + height - 24, 0);
            matrices.method_22905(0.7f, 0.7f, 1f);
            FontRenderer.drawString(pingText, ctx, 0, 0, getPingColor(ping, alphaMod).getRGB());
            matrices.method_22909();
        }


    }

    private Color getHealthColor(float ratio, float alpha) {
        Color c = ratio > 0.75f
                ? ColorUtil.blend(new Color(100, 255, 100), new Color(255, 255, 100), (1f - ratio) * 4)
                : ratio > 0.25f
                    ? ColorUtil.blend(new Color(255, 255, 100), new Color(255, 100, 100), (0.75f - ratio) * 2)
                    : new Color(255, 100, 100);
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int)(255 * alpha));
    }

    private Color getPingColor(int ping, float alpha) {
        Color c = ping < 50 ? new Color(100, 255, 100)
                : ping < 100 ? ColorUtil.blend(new Color(100, 255, 100), new Color(255, 255, 100), (ping - 50) / 50f)
                : ping < 200 ? ColorUtil.blend(new Color(255, 255, 100), new Color(255, 150, 50), (ping - 100) / 100f)
                : ColorUtil.blend(new Color(255, 150, 50), new Color(255, 80, 80), Math.min(1f, (ping - 200) / 300f));
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int)(255 * alpha));
    }

    private Color getHurtColor(int time, float alpha) {
        float f = Math.min(1f, time / 10f);
        return new Color(255, (int)(50 + 100 * (1 - f)), (int)(50 + 100 * (1 - f)), (int)(255 * alpha));
    }



    @Override
    public void onDisable() {
        lastTarget = null;
        lastAttackTime = 0;
    }

    @Override
    public int getX() { return Math.max(0, Math.min(xPos.getIntValue(), 650)); }
    @Override
    public int getY() { return Math.max(0, Math.min(yPos.getIntValue(), 320)); }
    @Override
    public int getWidth() { return (int)(180 * size.getFloatValue()); }
    @Override
    public int getHeight() { return (int)(50 * size.getFloatValue()); }

    @Override
    public void setPos(int x, int y) { xPos.setValue(x); yPos.setValue(y); }
    @Override
    public void updateSize(int newWidth, int newHeight) { size.setValue(newWidth / 180.0f); }

    @Override
    public void renderDummy(class_332 context) {
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        float scale = size.getFloatValue();
        int x = getX();
        int y = getY();
        
        matrices.method_46416(x, y, 0);
        matrices.method_22905(scale, scale, 1.0f);
        matrices.method_46416(-x, -y, 0);
        
        drawTargetHud(context, x, y, mc.field_1724, null, 1f);
        matrices.method_22909();
    }
}
