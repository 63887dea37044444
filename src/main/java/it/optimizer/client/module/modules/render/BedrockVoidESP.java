package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.BlockUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_4184;
import net.minecraft.class_4587;

/**
 * Boxes each column of the loaded chunks whose block at the world's bottom is not bedrock.
 */
@Environment(EnvType.CLIENT)
public final class BedrockVoidESP extends Module {
    private final ColorSetting color = new ColorSetting("Color", new Color(255, 0, 0, 100));
    /**
     * Replaced whole each tick and never modified, so a render sees either the old list or the new
     * one.
     */
    private List<class_2338> holes = new ArrayList<>();

    public BedrockVoidESP() {
        super("Bedrock Void ESP", "Highlights holes in the bedrock layer.", -1, Category.RENDER);
        addSettings(color);
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1687 == null) return;
        // Only the world's bottom layer is checked: 256 columns per loaded chunk, rescanned every
        // tick.
        int y = mc.field_1687.method_31607();
        List<class_2338> found = new ArrayList<>();
        BlockUtil.getLoadedChunks().forEach((class_2818 chunk) -> {
            class_1923 cp = chunk.method_12004();
            for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
                class_2338 pos = new class_2338(cp.method_8326() + x, y, cp.method_8328() + z);
                // Any other block, air included, counts as a hole.
                if (chunk.method_8320(pos).method_26204() != class_2246.field_9987) found.add(pos);
            }
        });
        // Assigned after the full scan, so partial results are never drawn.
        holes = found;
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        class_4184 cam = RenderUtils.getCamera();
        if (cam == null || mc.field_1687 == null) return;
        class_4587 ms = event.matrixStack;
        RenderUtils.pushCameraAligned(ms, cam);
        // Every hole is drawn each frame, with no distance limit.
        for (class_2338 pos : holes) {
            RenderUtils.renderFilledBox(ms, pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1, color.getValue());
        }
        ms.method_22909();
    }
}
