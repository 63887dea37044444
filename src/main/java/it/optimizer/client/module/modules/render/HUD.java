/*
 * Draws the client's screen overlay on each 2D render pass, unless the client's own GUI screen is
 * open. It shows a watermark box at the top left, enabled modules at the top right sorted widest
 * name first, and an FPS, ping and time line plus the player's coordinates along the bottom.
 * onRender2D pushes a single scale transform that every element is drawn under. It divides the
 * window size by that same scale, so elements anchored to an edge still land on that edge. Each
 * element has its own boolean toggle.
 */
package it.optimizer.client.module.modules.render;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.ColorUtil;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_640;

@Environment(EnvType.CLIENT)
public final class HUD extends it.optimizer.client.module.Module {

    private static final String CLIENT_NAME = "LARP CLIENT";
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * Created with setVisible(false), but its value still scales everything drawn in onRender2D.
     */
    private final NumberSetting scale = (NumberSetting) new NumberSetting("Global Scale", 0.5, 2.0, 1.0, 0.1).setVisible(false);
    private final BooleanSetting showWatermark = new BooleanSetting("Watermark", true);
    private final BooleanSetting showModules = new BooleanSetting("Modules", true);
    private final BooleanSetting showFPS = new BooleanSetting("Show FPS", true);
    private final BooleanSetting showPing = new BooleanSetting("Show Ping", true);
    private final BooleanSetting showTime = new BooleanSetting("Show Time", true);
    private final BooleanSetting showCoords = new BooleanSetting("Show Coords", true);
    /**
     * Read as an int and passed to ColorUtil.rainbow; each module row adds 2 per row index on top
     * of it.
     */
    private final NumberSetting rainbowSpeed = new NumberSetting("Rainbow Speed", 0.1, 10.0, 2.0, 0.1);

    public HUD() {
        super("HUD", "Improved Heads-Up Display with granular controls.", -1, Category.RENDER);
        addSettings(scale, showWatermark, showModules, showFPS, showPing, showTime, showCoords, rainbowSpeed);
    }

    @EventListener
    public void onRender2D(Render2DEvent event) {
        // Nothing is drawn while the client's own GUI (INSTANCE.GUI) is the current screen.
        if (mc.field_1755 == LarpClientClient.INSTANCE.GUI) return;

        class_332 ctx = event.context;
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();
        
        // Scaling is pushed here and popped at the end, so it applies to every element below.
        ctx.method_51448().method_22903();
        float scaleValue = scale.getFloatValue();
        ctx.method_51448().method_22905(scaleValue, scaleValue, 1f);
        
        // Positions are given in scaled units, so the window size is divided by the scale: a width
        // of 1920 at scale 2.0 gives 960, and x 960 lands on the right edge after scaling.
        int scaledWidth = (int) (width / scaleValue);
        int scaledHeight = (int) (height / scaleValue);

        if (showWatermark.getValue()) {
            renderWatermark(ctx);
        }

        if (showModules.getValue()) {
            renderModules(ctx, scaledWidth);
        }

        // Bottom info has no master toggle; renderBottomInfo checks each of its parts itself.
        renderBottomInfo(ctx, scaledWidth, scaledHeight);
        
        ctx.method_51448().method_22909();
    }

    private void renderWatermark(class_332 ctx) {
        String text = CLIENT_NAME;
        int w = FontRenderer.getWidth(text);
        // The dark box runs from x 5 to 15 plus the text width, so text starting at x 10 has a
        // 5-unit margin on each side. A 1-unit rainbow stripe covers the box's left edge.
        RenderUtils.renderRoundedQuad(ctx.method_51448(), new Color(15, 15, 15, 180), 5, 5, 5 + w + 10, 17, 3, 10);
        
        Color accent = ColorUtil.rainbow(rainbowSpeed.getIntValue(), 1f);
        ctx.method_25294(5, 5, 6, 17, accent.getRGB());
        
        FontRenderer.drawString(text, ctx, 10, 3, -1);
    }

    private void renderModules(class_332 ctx, int width) {
        // Sorting by negative width puts the widest name first, so the right-aligned rows narrow
        // as they go down.
        List<it.optimizer.client.module.Module> mods = LarpClientClient.INSTANCE.getModuleManager().getModules().stream()
                .filter(it.optimizer.client.module.Module::isEnabled)
                .sorted(Comparator.comparingInt(m -> -FontRenderer.getWidth(m.getName())))
                .toList();
        
        int y = 5;
        for (int i = 0; i < mods.size(); i++) {
            it.optimizer.client.module.Module module = mods.get(i);
            String name = module.getName();
            int w = FontRenderer.getWidth(name);
            // Right-aligned: each row's text ends 10 units before the scaled width.
            int x = width - w - 10;
            
            // Each row shifts the rainbow input by 2, so colors ripple down the list; rows are 12
            // units apart, starting at y 5.
            Color color = ColorUtil.rainbow(rainbowSpeed.getIntValue() + (i * 2), 1f);
            RenderUtils.renderRoundedQuad(ctx.method_51448(), new Color(15, 15, 15, 150), x - 4, y - 1, width - 4, y + 10, 2, 8);
            ctx.method_25294(width - 5, y - 1, width - 4, y + 10, color.getRGB());
            FontRenderer.drawString(name, ctx, x - 1, y - 2, color.getRGB());
            y += 12;
        }
    }

    private void renderBottomInfo(class_332 ctx, int width, int height) {
        // Parts are joined by a dark gray separator only when something comes before them; § codes
        // set the colors inline.
        StringBuilder sb = new StringBuilder();
        if (showFPS.getValue()) {
            sb.append(mc.method_47599()).append(" §7FPS ");
        }
        if (showPing.getValue()) {
            // Stays 0 when there is no network handler, no player, or no player-list entry for the
            // player's UUID.
            int pingVal = 0;
            if (mc.method_1562() != null && mc.field_1724 != null) {
                class_640 entry = mc.method_1562().method_2871(mc.field_1724.method_5667());
                if (entry != null) pingVal = entry.method_2959();
            }
            if (sb.length() > 0) sb.append("§8| ");
            sb.append(pingVal).append(" §7ms ");
        }
        if (showTime.getValue()) {
            if (sb.length() > 0) sb.append("§8| ");
            sb.append("§f").append(TIME_FORMAT.format(new Date()));
        }

        // trim drops the trailing space left by the FPS or ping part, so the measured width
        // matches the visible text. When every part is off, the box is skipped.
        String info = sb.toString().trim();
        if (!info.isEmpty()) {
            int w = FontRenderer.getWidth(info);
            // The box ends 15 units from the right edge and 15 from the bottom; the text starts 3
            // units inside the box's left edge.
            RenderUtils.renderRoundedQuad(ctx.method_51448(), new Color(15, 15, 15, 180), width - w - 20, height - 27, width - 15, height - 15, 3, 10);
            FontRenderer.drawString(info, ctx, width - w - 17, height - 28, -1);
        }

        if (showCoords.getValue() && mc.field_1724 != null) {
            // Shows coordinates to one decimal place, with white labels and gray numbers. This box
            // is anchored to the bottom left, apart from the info box.
            String coords = String.format("§fX: §7%.1f §fY: §7%.1f §fZ: §7%.1f", mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
            int cw = FontRenderer.getWidth(coords);
            RenderUtils.renderRoundedQuad(ctx.method_51448(), new Color(15, 15, 15, 180), 2, height - 27, 2 + cw + 10, height - 15, 3, 10);
            FontRenderer.drawString(coords, ctx, 7, height - 28, -1);
        }
    }
}
