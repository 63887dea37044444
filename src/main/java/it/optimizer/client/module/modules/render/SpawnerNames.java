/*
 * Labels mob spawners with floating name tags. onTick rebuilds spawnerCache, a map from block
 * position to mob name, by checking every block-entity position of each loaded chunk for a
 * class_2636. onRender3D reads that map each frame and skips entries whose chunk is no longer
 * loaded or whose block entity is no longer a class_2636. It draws each remaining label facing the
 * camera with depth testing off, so labels show through blocks. The camera is the game camera, or
 * Freecam's interpolated position and angles while that module is enabled.
 */
package it.optimizer.client.module.modules.render;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.modules.misc.Freecam;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.BlockUtil;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.font.Fonts;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2818;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
public final class SpawnerNames extends it.optimizer.client.module.Module {

    private final ColorSetting textColor = new ColorSetting("Text Color", new Color(255, 255, 255, 255));
    private final ColorSetting bgColor = new ColorSetting("BG Color", new Color(10, 10, 10, 160));
    private final BooleanSetting showCoords = new BooleanSetting("Show Coords", true);

    /**
     * Written by onTick and read by onRender3D. Values are the mob's display name, or "Mob" when
     * none could be found.
     */
    private final Map<class_2338, String> spawnerCache = new HashMap<>();

    public SpawnerNames() {
        super("Spawner Names", "Shows name tags above mob spawners", -1, Category.RENDER);
        addSettings(textColor, bgColor, showCoords);
    }

    @Override
    public void onEnable() {
        // Cleared before enabling so entries from an earlier session are not drawn before the
        // first tick rebuilds the map.
        spawnerCache.clear();
        super.onEnable();
    }

    @EventListener
    public void onTick(TickEvent event) {
        // With no world the cache is left as it was; onRender3D performs the same null check
        // before drawing.
        if (mc.field_1687 == null) return;

        // Rebuild the cache every tick to catch chunk loads and unloads
        spawnerCache.clear();
        
        // Scan loaded chunks for block entities
        for (class_2818 chunk : BlockUtil.getLoadedChunks().toList()) {
            // Each position from chunk.method_12021() is looked up again in the world to get its
            // block entity.
            for (class_2338 pos : chunk.method_12021()) {
                class_2586 be = mc.field_1687.method_8321(pos);
                if (be instanceof class_2636 spawner) {
                    String mobName = "Mob";
                    // Any exception keeps the "Mob" fallback, so one spawner that can't be
                    // resolved doesn't stop the scan.
                    try {
                        class_1297 rendered = spawner.method_11390().method_8283(mc.field_1687, pos);
                        if (rendered != null) {
                            mobName = rendered.method_5864().method_5897().getString();
                        }
                    } catch (Exception ignored) {}
                    
                    // A position met twice just overwrites its entry.
                    spawnerCache.put(pos.method_10062(), mobName);
                }
            }
        }
    }

    @EventListener
    public void onRender3D(Render3DEvent e) {
        // The font is needed for the text widths and height below.
        if (mc.field_1687 == null || mc.field_1724 == null || Fonts.FONT == null) return;

        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null) return;

        class_243 camPos = cam.method_19326();
        float yaw = cam.method_19330();
        float pitch = cam.method_19329();

        Freecam freecam = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Freecam.class);
        // Interpolating with tickDelta keeps the labels steady between ticks while Freecam moves.
        if (freecam != null && freecam.isEnabled()) {
            camPos = new class_243(freecam.getInterpolatedX(e.tickDelta), freecam.getInterpolatedY(e.tickDelta), freecam.getInterpolatedZ(e.tickDelta));
            yaw = (float) freecam.getInterpolatedYaw(e.tickDelta);
            pitch = (float) freecam.getInterpolatedPitch(e.tickDelta);
        }

        class_4587 matrices = e.matrixStack;

        // Depth writing and testing are switched off for every label and restored only after the
        // loop.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        for (Map.Entry<class_2338, String> entry : spawnerCache.entrySet()) {
            class_2338 pos = entry.getKey();
            
            // Block to chunk coordinates by arithmetic shift: x 37 gives 2 and x -1 gives -1. This
            // covers chunks unloaded since the last tick.
            if (!mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            
            class_2586 be = mc.field_1687.method_8321(pos);
            if (!(be instanceof class_2636)) continue;
            
            String mobType = entry.getValue();

            // Anchors the label over the block's centre, 1.5 blocks above its lower corner.
            double wx = pos.method_10263() + 0.5;
            double wy = pos.method_10264() + 1.5;
            double wz = pos.method_10260() + 0.5;

            double dx = wx - camPos.field_1352;
            double dy = wy - camPos.field_1351;
            double dz = wz - camPos.field_1350;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Scale is 0.022 / max(1, 0.8 × ln(dist + 1)) with bounds 0.01 and 0.028. At distance
            // 1 it stays 0.022, and at distance 10 it is about 0.0115, so labels shrink slowly
            // with distance.
            float scale = (float) class_3532.method_15350(0.022 / Math.max(1.0, Math.log(dist + 1.0) * 0.8), 0.01, 0.028);

            String nameLine = mobType + " Spawner";
            String coordLine = pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();

            int nameW = Fonts.FONT.getStringWidth(nameLine);
            int coordW = Fonts.FONT.getStringWidth(coordLine);
            int fontH = Fonts.FONT.getHeight();

            // Rotates by camera pitch and yaw, moves to the label's world point relative to the
            // camera, then undoes both rotations in reverse order so the label faces the camera.
            // The negative x and y scale turns the text upright.
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw + 180.0f));
            matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);
            matrices.method_22904(wx, wy, wz);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw - 180.0f));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-pitch));
            matrices.method_22905(-scale, -scale, scale);

            int pad = 4;
            // Width fits the wider visible line plus padding: name 60 and coords 40 give 68.
            int bgW = (showCoords.getValue() ? Math.max(nameW, coordW) : nameW) + pad * 2;
            int bgH = fontH + pad * 2 + (showCoords.getValue() ? fontH + 2 : 0);

            // The box starts pad units above y 0, where the name line is drawn.
            RenderUtils.renderRoundedQuad(matrices, bgColor.getValue(), -bgW / 2f, -pad, bgW / 2f, bgH - pad, 3, 6);

            Fonts.FONT.drawString(matrices, nameLine, -nameW / 2f, 0, textColor.getValue().getRGB());

            if (showCoords.getValue()) {
                // Coordinates are dimmed to 65% of the text alpha, so 255 becomes 165.
                Color dimColor = new Color(
                        textColor.getValue().getRed(),
                        textColor.getValue().getGreen(),
                        textColor.getValue().getBlue(),
                        (int)(textColor.getValue().getAlpha() * 0.65f)
                );
                Fonts.FONT.drawString(matrices, coordLine, -coordW / 2f, fontH + 2, dimColor.getRGB());
            }

            // Each entry's push is matched by this pop, so transforms don't pile up across
            // spawners.
            matrices.method_22909();
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }
}
