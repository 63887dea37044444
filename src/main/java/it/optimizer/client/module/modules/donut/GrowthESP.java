package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.ChunkDataEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.SetBlockStateEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.BlockUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_4184;
import net.minecraft.class_4587;

/**
 * Boxes the fully grown crops of the loaded chunks, scanned as BlockESP scans its blocks.
 */
@Environment(EnvType.CLIENT)
public final class GrowthESP extends Module {
    private final ColorSetting color = new ColorSetting("Color", new Color(0, 255, 0, 100));
    /**
     * A concurrent set, because the executor thread writes scan results while the render thread
     * iterates and removes.
     */
    private final Set<class_2338> found = ConcurrentHashMap.newKeySet();
    /**
     * One worker thread, so chunk scans run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public GrowthESP() {
        super("Growth ESP", "Highlights crop growth.", -1, Category.DONUT);
        addSettings(color);
    }

    @Override
    public void onEnable() {
        // Cleared before the rescan so positions from an earlier session do not linger.
        found.clear();
        if (mc.field_1687 != null) executor.execute(() -> BlockUtil.getLoadedChunks().forEach(this::scanChunk));
    }

    @EventListener
    public void onChunkData(ChunkDataEvent event) {
        if (mc.field_1687 == null || event.packet == null) return;
        class_2818 chunk = mc.field_1687.method_8497(event.packet.method_11523(), event.packet.method_11524());
        // Each chunk's new data replaces that chunk's entries once its scan finishes.
        if (chunk != null) executor.execute(() -> scanChunk(chunk));
    }

    @EventListener
    public void onSetBlock(SetBlockStateEvent event) {
        if (event.pos == null) return;
        // Block updates take effect at once, without waiting for a chunk rescan.
        if (isGrown(event.newState)) found.add(event.pos.method_10062());
        else found.remove(event.pos);
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        class_4184 cam = RenderUtils.getCamera();
        if (cam == null || mc.field_1687 == null) return;
        class_4587 ms = event.matrixStack;
        RenderUtils.pushCameraAligned(ms, cam);
        for (class_2338 pos : found) {
            // drop crops that were harvested or unloaded since the scan
            if (!isGrown(mc.field_1687.method_8320(pos))) {
                found.remove(pos);
                continue;
            }
            RenderUtils.renderFilledBox(ms, pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1, color.getValue());
        }
        ms.method_22909();
    }

    private static boolean isGrown(class_2680 state) {
        // Only blocks of this crop class count, and only when the crop reports the state as grown.
        return state.method_26204() instanceof class_2302 crop && crop.method_9825(state);
    }

    private void scanChunk(class_2818 chunk) {
        class_1923 cp = chunk.method_12004();
        int minY = mc.field_1687.method_31607(), maxY = minY + mc.field_1687.method_31605();
        Set<class_2338> chunkFound = new HashSet<>();
        // Covers the world's full height: y runs from the minimum up to minimum plus height,
        // exclusive.
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = minY; y < maxY; y++) {
            class_2338 pos = new class_2338(cp.method_8326() + x, y, cp.method_8328() + z);
            if (isGrown(chunk.method_8320(pos))) chunkFound.add(pos);
        }
        // replace this chunk's previous results with the fresh scan
        found.removeIf(pos -> (pos.method_10263() >> 4) == cp.field_9181 && (pos.method_10260() >> 4) == cp.field_9180);
        found.addAll(chunkFound);
    }
}
