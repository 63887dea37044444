// Stand-in for Minecraft's registry/Registries: the block, item and entity type registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_2348<>(); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = new class_2348<>(); // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = new class_2348<>(); // ITEM

    /** Fills the registries, as the game's bootstrap does before the mod loads. */
    public static void bootstrap() {
        class_2246.field_10124.hashCode();
        class_1802.field_8162.hashCode();
        class_1299.PLAYER.hashCode();
    }
}
