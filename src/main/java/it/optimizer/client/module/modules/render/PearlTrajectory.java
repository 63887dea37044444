/*
 * While the item class_1802.field_8634 is in either hand, simulates a projectile one tick at a
 * time from just below eye height and draws its path and the block it lands on. Each step
 * ray-casts from the current point to the next one, and the first result that is not a miss ends
 * the path at the hit point. Drag and gravity are applied between steps. The path is then drawn as
 * line segments in camera-relative world space, and a box is filled over the struck block.
 * Everything is recomputed each frame, and no state carries over between frames.
 */
package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
public class PearlTrajectory extends Module {

    // Settings
    private final BooleanSetting lines = new BooleanSetting("Lines", true);
    private final ColorSetting color = new ColorSetting("Color", new Color(0, 0, 150, 100));

    public PearlTrajectory() {
        super("Pearl Trajectory", "Shows where pearls will land", -1, Category.RENDER);
        addSettings(lines, color);
    }

    @EventListener
    public void onRender3D(Render3DEvent e) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        // only render if holding an ender pearl
        if (mc.field_1724.method_6047().method_7909() != class_1802.field_8634 &&
                mc.field_1724.method_6079().method_7909() != class_1802.field_8634) return;

        // start position: slightly below the player's eyes
        double x = mc.field_1724.method_23317();
        // Eye height is added to the feet position, then lowered by 0.1 so the start sits just
        // below the eyes.
        double y = mc.field_1724.method_23318() + mc.field_1724.method_18381(mc.field_1724.method_18376()) - 0.1D;
        double z = mc.field_1724.method_23321();

        float yaw = mc.field_1724.method_36454();
        float pitch = mc.field_1724.method_36455();

        // direction vector from yaw and pitch
        double vx = -class_3532.method_15374(yaw * class_3532.field_29847) * class_3532.method_15362(pitch * class_3532.field_29847);
        double vy = -class_3532.method_15374(pitch * class_3532.field_29847);
        double vz = class_3532.method_15362(yaw * class_3532.field_29847) * class_3532.method_15362(pitch * class_3532.field_29847);

        // launch speed of 1.5 per tick
        class_243 vel = new class_243(vx, vy, vz).method_1029().method_1021(1.5D);

        // The path starts at the launch point and gains one point per step, so it holds at most
        // 301 points.
        List<class_243> path = new ArrayList<>();
        path.add(new class_243(x, y, z));
        class_239 hit = null;

        // Simulate physics (up to 300 ticks)
        for (int i = 0; i < 300; i++) {
            class_243 next = new class_243(x + vel.field_1352, y + vel.field_1351, z + vel.field_1350);

            class_3959 ctx = new class_3959(
                    new class_243(x, y, z),
                    next,
                    class_3959.class_3960.field_17559,
                    class_3959.class_242.field_1348,
                    mc.field_1724
            );

            // hit is declared outside the loop so the drawing code can read the last result; if
            // the cap is reached, it holds a miss.
            hit = mc.field_1687.method_17742(ctx);

            if (hit.method_17783() != class_239.class_240.field_1333) { // != MISS
                // The hit position replaces the would-be next point, so the drawn line stops at
                // the point of contact.
                path.add(hit.method_17784());
                break;
            }

            path.add(next);
            x = next.field_1352;
            y = next.field_1351;
            z = next.field_1350;

            // apply drag, then subtract gravity
            vel = vel.method_1021(0.99D).method_1023(0.0D, 0.03D, 0.0D);
        }

        class_4587 m = e.matrixStack;
        Color c = color.getValue();

        m.method_22903();
        class_4184 cam = RenderUtils.getCamera();
        class_243 camPos = cam.method_19326();

        // The path points are in world coordinates, so the camera's rotations and the negated
        // camera position are applied before drawing.
        m.method_22907(class_7833.field_40714.rotationDegrees(cam.method_19329()));
        m.method_22907(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180.0f));

        m.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        // Draw trajectory lines
        if (lines.getValue()) {
            // A path of n points gives n - 1 segments; with Lines off, only the landing box is
            // drawn.
            for (int i = 0; i < path.size() - 1; i++) {
                RenderUtils.renderLine(m, c, path.get(i), path.get(i + 1));
            }
        }

        // Landing block highlight
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332) { // BLOCK
            class_3965 bhr = (class_3965) hit;
            // The box is taken from the struck block state's shape at that position and moved to
            // the block's position, so it fits partial blocks as well as full ones.
            class_238 box = mc.field_1687.method_8320(bhr.method_17777())
                    .method_26218(mc.field_1687, bhr.method_17777())
                    .method_1107()
                    .method_996(bhr.method_17777());

            RenderUtils.renderFilledBox(m, box.field_1323, box.field_1322, box.field_1321,
                    box.field_1320, box.field_1325, box.field_1324, c);
        }

        m.method_22909();
    }
}
