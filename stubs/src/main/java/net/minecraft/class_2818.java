// Stand-in for Minecraft's world/chunk/WorldChunk: the blocks and block entities of one 16x16 column, sparse.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_2818 implements class_1922 {
    private final class_1923 pos;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_2818(class_1923 pos) {
        this.pos = pos;
    }

    public class_1923 method_12004() { return pos; } // getPos
    public class_2680 method_8320(class_2338 p) { return states.getOrDefault(p, class_2246.field_10124.method_9564()); } // getBlockState
    public class_2586 method_8321(class_2338 p) { return blockEntities.get(p); } // getBlockEntity
    public Set<class_2338> method_12021() { return blockEntities.keySet(); } // getBlockEntityPositions

    /** Sets the state and returns the one it replaced (WorldChunkMixin hooks its end). */
    public class_2680 method_12010(class_2338 p, class_2680 state, boolean moved) { // setBlockState
        class_2680 old = state.method_26215() ? states.remove(p) : states.put(p.method_10062(), state);
        // Never null here; the game returns null when the state is unchanged.
        return old == null ? class_2246.field_10124.method_9564() : old;
    }

    public void addBlockEntity(class_2586 be) {
        blockEntities.put(be.pos, be);
    }

}
