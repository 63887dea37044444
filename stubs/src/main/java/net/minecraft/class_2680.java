// Stand-in for Minecraft's block/BlockState: a block with one number property (age, charges).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    public final int level;

    public class_2680(class_2248 block, int level) {
        this.block = block;
        this.level = level;
    }

    public class_2248 method_26204() { return block; } // getBlock
    public boolean method_26215() { return block == class_2246.field_10124; } // isAir
    /** The one number property here: every property reads the level. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) Integer.valueOf(level); } // get
    public class_3620 method_26205(class_1922 world, class_2338 pos) { return block.mapColor; } // getMapColor

    public class_265 method_26218(class_1922 world, class_2338 pos) { // getOutlineShape
        // Any non-air block is a full cube here, unlike the game's real shapes.
        return method_26215() ? class_265.EMPTY : class_265.FULL;
    }
}
