package it.optimizer.client.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public final class BlockUtil {
    /**
     * The loaded chunks within view distance of the player, collected up front so the stream can
     * be used off the render thread (BlockESP scans on an executor).
     */
    public static Stream<class_2818> getLoadedChunks() {
        class_310 mc = class_310.method_1551();
        class_638 world = mc.field_1687;
        if (world == null || mc.field_1724 == null) {
            return Stream.empty();
        }
        class_1923 center = mc.field_1724.method_31476();
        int radius = mc.field_1690.method_38521() + 1;
        List<class_2818> chunks = new ArrayList<>();
        for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) {
            for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
                if (world.method_8393(x, z)) {
                    chunks.add(world.method_8497(x, z));
                }
            }
        }
        return chunks.stream();
    }
}
