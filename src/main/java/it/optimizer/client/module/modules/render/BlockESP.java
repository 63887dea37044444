package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.ChunkDataEvent;
import it.optimizer.client.event.events.PacketReceiveEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.SetBlockStateEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.BlockUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2666;
import net.minecraft.class_2818;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
public final class BlockESP extends it.optimizer.client.module.Module {

    private final BlockListSetting blocks = new BlockListSetting(
            "Blocks",
            List.of(
                class_2246.field_10442,
                class_2246.field_29029,
                class_2246.field_22109
            )
    );
    private final BooleanSetting tracers = new BooleanSetting("Tracers", false);
    private final ColorSetting color = new ColorSetting("Color", new Color(255, 165, 0, 125));
    private final Set<class_2338> found = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BlockESP() {
        super("Block ESP", "Highlights selected blocks globally.", -1, Category.RENDER);
        addSettings(blocks, tracers, color);
    }

    @Override
    public void onEnable() {
        found.clear();
        scanAllLoaded();
        super.onEnable();
    }

    @EventListener
    public void onChunkData(ChunkDataEvent event) {
        if (mc.field_1687 == null || event.packet == null) return;
        class_2818 chunk = mc.field_1687.method_8497(event.packet.method_11523(), event.packet.method_11524());
        if (chunk != null) scanChunk(chunk);
    }

    @EventListener
    public void onPacketReceive(PacketReceiveEvent event) {
        if (event.packet instanceof class_2666 packet) {
            class_1923 cp = packet.comp_1726();
            found.removeIf(pos -> (pos.method_10263() >> 4) == cp.field_9181 && (pos.method_10260() >> 4) == cp.field_9180);
        }
    }

    @EventListener
    public void onSetBlock(SetBlockStateEvent event) {
        if (event.pos == null) return;
        if (blocks.contains(event.newState.method_26204())) found.add(event.pos.method_10062());
        else found.remove(event.pos);
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        class_4184 cam = RenderUtils.getCamera();
        if (cam == null || mc.field_1687 == null) return;
        class_243 camPos = RenderUtils.getCameraPos();
        class_4587 ms = event.matrixStack;
        ms.method_22903();
        // align the matrix with the camera so boxes can be drawn in world coordinates
        ms.method_22907(class_7833.field_40714.rotationDegrees(cam.method_19329()));
        ms.method_22907(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180.0f));
        ms.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);
        Color c = color.getValue();
        for (class_2338 pos : found) {
            if (!blocks.contains(mc.field_1687.method_8320(pos).method_26204())) {
                found.remove(pos);
                continue;
            }
            RenderUtils.renderFilledBox(ms, pos.method_10263() + 0.1f, pos.method_10264() + 0.05f, pos.method_10260() + 0.1f, pos.method_10263() + 0.9f, pos.method_10264() + 0.85f, pos.method_10260() + 0.9f, c);
            if (tracers.getValue() && mc.field_1765 != null)
                RenderUtils.renderLine(ms, new Color(c.getRed(), c.getGreen(), c.getBlue(), 255), mc.field_1765.method_17784(), new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5));
        }
        ms.method_22909();
    }

    private void scanAllLoaded() {
        if (mc.field_1687 == null) return;
        executor.execute(() -> BlockUtil.getLoadedChunks().forEach(this::scanChunkInternal));
    }

    private void scanChunk(class_2818 chunk) {
        if (chunk == null) return;
        executor.execute(() -> scanChunkInternal(chunk));
    }

    private void scanChunkInternal(class_2818 chunk) {
        // The world is read once; a scan still queued after leaving it has nothing to do.
        class_638 world = mc.field_1687;
        if (world == null) return;
        class_1923 cp = chunk.method_12004();
        int sx = cp.method_8326(), sz = cp.method_8328(), minY = world.method_31607(), maxY = minY + world.method_31605();
        List<class_2248> targetBlocks = blocks.getBlocks();
        if (targetBlocks.isEmpty()) return;
        Set<class_2338> chunkFound = new HashSet<>();
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = minY; y < maxY; y++) {
            class_2338 pos = new class_2338(sx + x, y, sz + z);
            if (targetBlocks.contains(chunk.method_8320(pos).method_26204())) chunkFound.add(pos.method_10062());
        }
        // replace this chunk's previous results with the fresh scan
        found.removeIf(pos -> (pos.method_10263() >> 4) == cp.field_9181 && (pos.method_10260() >> 4) == cp.field_9180);
        found.addAll(chunkFound);
    }
}
