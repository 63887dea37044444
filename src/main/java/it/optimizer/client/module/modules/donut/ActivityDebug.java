/*
 * Each tick, rebuilds a set of packed chunk keys for chunks whose own count of class_1308 entities
 * reaches the Min Mobs value. A chunk is only kept if neither it nor its +x, +z and +x+z
 * neighbours holds a class_1657 entity. The render handler then reads that set and draws a thin
 * filled, outlined slab over each flagged chunk and its three neighbours. The tick pass is the
 * only writer of the set and the render pass only reads it.
 */
package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

/**
 * Marks 2×2 chunk areas where mob counts are high but no player is present.
 */
@Environment(EnvType.CLIENT)
public final class ActivityDebug extends it.optimizer.client.module.Module {

    private final NumberSetting minMobs = new NumberSetting("Min Mobs", 3.0, 15.0, 3.0, 1.0);
    private final ColorSetting color = new ColorSetting("Color", new Color(255, 255, 255, 100));

    /**
     * Packed chunk keys from the last tick. It is emptied on enable and disable so no boxes from
     * an earlier session are drawn before the next tick refills it.
     */
    private final Set<Long> flaggedChunks = new HashSet<>();

    public ActivityDebug() {
        super("Activity Debug", "Highlights 2x2 chunk areas with high mob activity but no players.", -1, Category.DONUT);
        addSettings(minMobs, color);
    }

    @Override
    public void onEnable() {
        flaggedChunks.clear();
    }

    @Override
    public void onDisable() {
        flaggedChunks.clear();
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        // Rebuilt from scratch every tick, so a chunk stays flagged only while it still qualifies.
        flaggedChunks.clear();
        Map<Long, Integer> mobCounts = new HashMap<>();
        Set<Long> playerChunks = new HashSet<>();

        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (entity instanceof class_1657) {
                playerChunks.add(entity.method_31476().method_8324());
            } else if (entity instanceof class_1308) {
                long pos = entity.method_31476().method_8324();
                // Counts are kept per single chunk. Mobs in the neighbouring chunks of the 2×2
                // area are never added in, so the key chunk alone must reach the threshold.
                mobCounts.put(pos, mobCounts.getOrDefault(pos, 0) + 1);
            }
        }

        int threshold = (int) minMobs.getValue();
        for (Map.Entry<Long, Integer> entry : mobCounts.entrySet()) {
            // The chunk is drawn with its +x/+z neighbours, so none of the four may hold a player.
            int cx = class_1923.method_8325(entry.getKey()), cz = class_1923.method_8332(entry.getKey());
            boolean playerNear = false;
            for (int dx = 0; dx <= 1; dx++) for (int dz = 0; dz <= 1; dz++)
                playerNear |= playerChunks.contains(class_1923.method_8331(cx + dx, cz + dz));
            // Example: with threshold 3, chunk (4,7) holding 5 mobs and a player in (5,8),
            // playerNear turns true on the dx=1, dz=1 step and (4,7) is not flagged.
            if (entry.getValue() >= threshold && !playerNear) {
                flaggedChunks.add(entry.getKey());
            }
        }
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        if (flaggedChunks.isEmpty() || mc.field_1724 == null) return;

        class_4184 cam = RenderUtils.getCamera();
        if (cam == null) return;

        class_243 camPos = cam.method_19326();
        Color fillColor = color.getValue();
        // The outline uses the chosen colour at full opacity, while the fill keeps the setting's
        // own alpha.
        Color outlineColor = new Color(fillColor.getRed(), fillColor.getGreen(), fillColor.getBlue(), 255);

        // Pushed here and popped at the end. The early returns above all run before the push, so
        // the stack stays balanced.
        event.matrixStack.method_22903();
        event.matrixStack.method_22907(class_7833.field_40714.rotationDegrees(cam.method_19329()));
        event.matrixStack.method_22907(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180.0F));
        // After rotating by camera pitch and yaw, translating by the negated camera position lets
        // the boxes below be given in plain world coordinates.
        event.matrixStack.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        // Every box sits at this fixed height whatever the terrain or mob positions; h makes it a
        // thin slab.
        double y = 63.0; // Y level
        double h = 0.3;  // Box height

        // Adjacent flagged chunks share squares: flagged (0,0) and (1,0) both cover (1,0) and
        // (1,1), and this set makes each square draw only once.
        Set<Long> visited = new HashSet<>();
        for (long packedChunk : flaggedChunks) {
            int cx = class_1923.method_8325(packedChunk);
            int cz = class_1923.method_8332(packedChunk);

            for (int dx = 0; dx <= 1; dx++) {
                for (int dz = 0; dz <= 1; dz++) {
                    long target = class_1923.method_8331(cx + dx, cz + dz);
                    if (!visited.add(target)) continue;

                    // Chunk to block coordinates: chunk x -3 gives startX -48 and endX -32.
                    double startX = (cx + dx) * 16.0;
                    double startZ = (cz + dz) * 16.0;
                    double endX = startX + 16.0;
                    double endZ = startZ + 16.0;

                    RenderUtils.renderFilledBox(event.matrixStack, startX, y, startZ, endX, y + h, endZ, fillColor);
                    renderBoxOutline(event.matrixStack, startX, y, startZ, endX, y + h, endZ, outlineColor);
                }
            }
        }

        event.matrixStack.method_22909();
    }

    /**
     * Draws the 12 edges of the axis-aligned box from (x1,y1,z1) to (x2,y2,z2) as separate lines.
     */
    private void renderBoxOutline(class_4587 matrices, double x1, double y1, double z1, double x2, double y2, double z2, Color color) {
        // Bottom face
        RenderUtils.renderLine(matrices, color, new class_243(x1, y1, z1), new class_243(x2, y1, z1));
        RenderUtils.renderLine(matrices, color, new class_243(x2, y1, z1), new class_243(x2, y1, z2));
        RenderUtils.renderLine(matrices, color, new class_243(x2, y1, z2), new class_243(x1, y1, z2));
        RenderUtils.renderLine(matrices, color, new class_243(x1, y1, z2), new class_243(x1, y1, z1));

        // Top face
        RenderUtils.renderLine(matrices, color, new class_243(x1, y2, z1), new class_243(x2, y2, z1));
        RenderUtils.renderLine(matrices, color, new class_243(x2, y2, z1), new class_243(x2, y2, z2));
        RenderUtils.renderLine(matrices, color, new class_243(x2, y2, z2), new class_243(x1, y2, z2));
        RenderUtils.renderLine(matrices, color, new class_243(x1, y2, z2), new class_243(x1, y2, z1));

        // Connecting vertical lines
        RenderUtils.renderLine(matrices, color, new class_243(x1, y1, z1), new class_243(x1, y2, z1));
        RenderUtils.renderLine(matrices, color, new class_243(x2, y1, z1), new class_243(x2, y2, z1));
        RenderUtils.renderLine(matrices, color, new class_243(x2, y1, z2), new class_243(x2, y2, z2));
        RenderUtils.renderLine(matrices, color, new class_243(x1, y1, z2), new class_243(x1, y2, z2));
    }
}
