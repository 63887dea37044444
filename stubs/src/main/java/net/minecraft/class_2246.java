// Stand-in for Minecraft's block/Blocks: the blocks the project names, registered by id with their map colour.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = reg("air", class_3620.field_16008); // AIR
    public static final class_2248 field_10340 = reg("stone", class_3620.field_16023); // STONE
    public static final class_2248 field_10540 = reg("obsidian", class_3620.field_16009); // OBSIDIAN
    public static final class_2248 field_9987 = reg("bedrock", class_3620.field_16023); // BEDROCK
    public static final class_2248 field_10260 = reg("spawner", class_3620.field_16023); // SPAWNER
    public static final class_4969 field_23152 = reg("respawn_anchor", new class_4969(), class_3620.field_16009); // RESPAWN_ANCHOR
    // BlockESP's three default blocks.
    public static final class_2248 field_10442 = reg("block_10442", class_3620.field_16023);
    public static final class_2248 field_29029 = reg("block_29029", class_3620.field_16023);
    public static final class_2248 field_22109 = reg("block_22109", class_3620.field_16023);

    public static class_2248 reg(String id, class_3620 mapColor) {
        return reg(id, new class_2248(), mapColor);
    }

    public static <B extends class_2248> B reg(String id, B block, class_3620 mapColor) {
        block.mapColor = mapColor;
        class_2378.method_10226(class_7923.field_41175, id, block);
        // Gives every block, air included, a block item at once; Minecraft registers block items
        // separately in its items class.
        block.item = class_2378.method_10226(class_7923.field_41178, id, new class_1747(block));
        return block;
    }
}
