// Stand-in for Minecraft's world/gen/feature/util/PlacedFeatureIndexer: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public class class_7510 {
    /**
     * Always empty here, unlike the game, which indexes each biome's placed features.
     */
    public static <T> List<class_6827> method_44210(List<T> biomes, Function<T, List<class_6885<class_6796>>> features, boolean listInvalid) { // collectIndexedFeatures
        return List.of();
    }

    public record class_6827(ToIntFunction<class_6796> comp_304) { // IndexedFeatures: indexMapping
    }
}
