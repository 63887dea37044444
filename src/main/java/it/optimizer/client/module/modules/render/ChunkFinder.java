package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.ChunkDataEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.BlockUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_4184;
import net.minecraft.class_4587;

/**
 * Marks each loaded chunk holding one of the listed blocks with a flat square at the player's feet.
 */
@Environment(EnvType.CLIENT)
public final class ChunkFinder extends Module {
    private final BlockListSetting blocks = new BlockListSetting("Blocks", List.of(class_2246.field_10260));
    private final ColorSetting color = new ColorSetting("Color", new Color(255, 0, 255, 80));
    private final Set<Long> flagged = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ChunkFinder() {
        super("Chunk Finder", "Highlights suspicious chunks.", -1, Category.RENDER);
        addSettings(blocks, color);
    }

    @Override
    public void onEnable() {
        flagged.clear();
        if (mc.field_1687 != null) executor.execute(() -> BlockUtil.getLoadedChunks().forEach(this::scanChunk));
    }

    @EventListener
    public void onChunkData(ChunkDataEvent event) {
        if (mc.field_1687 == null || event.packet == null) return;
        class_2818 chunk = mc.field_1687.method_8497(event.packet.method_11523(), event.packet.method_11524());
        if (chunk != null) executor.execute(() -> scanChunk(chunk));
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        class_4184 cam = RenderUtils.getCamera();
        if (cam == null || mc.field_1724 == null) return;
        class_4587 ms = event.matrixStack;
        RenderUtils.pushCameraAligned(ms, cam);
        double y = mc.field_1724.method_23318();
        for (long packed : flagged) {
            double x = class_1923.method_8325(packed) * 16.0, z = class_1923.method_8332(packed) * 16.0;
            RenderUtils.renderFilledBox(ms, x, y, z, x + 16, y, z + 16, color.getValue());
        }
        ms.method_22909();
    }

    private void scanChunk(class_2818 chunk) {
        class_1923 cp = chunk.method_12004();
        int minY = mc.field_1687.method_31607(), maxY = minY + mc.field_1687.method_31605();
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = minY; y < maxY; y++) {
            if (blocks.contains(chunk.method_8320(new class_2338(cp.method_8326() + x, y, cp.method_8328() + z)).method_26204())) {
                flagged.add(cp.method_8324());
                return;
            }
        }
        flagged.remove(cp.method_8324());
    }
}
