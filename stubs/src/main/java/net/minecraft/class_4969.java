// Stand-in for Minecraft's block/RespawnAnchorBlock: glowstone charges it (up to 4); any other use sets off a charged anchor.
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = new class_2758(); // CHARGES

    /** A use of {@code stack} on the anchor at {@code pos}; false when it passes. The explosion leaves air. */
    public boolean use(class_1937 world, class_2338 pos, class_2680 state, class_1799 stack) {
        if (stack.method_31574(class_1802.field_8801) && state.level < 4) return world.method_8501(pos, withCharges(state.level + 1));
        // Explodes here in every dimension.
        return state.level > 0 && world.method_8501(pos, class_2246.field_10124.method_9564());
    }
}
