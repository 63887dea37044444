// Stand-in for Minecraft's item/Items: the items the project names, registered by id.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = class_2246.field_10124.method_8389(); // AIR
    /**
     * Plain items; Minecraft gives the player head, end crystal, pearl and others their own item
     * classes.
     */
    public static final class_1792 field_8575 = reg("player_head", new class_1792()); // PLAYER_HEAD
    public static final class_1792 field_8288 = reg("totem_of_undying", new class_1792()); // TOTEM_OF_UNDYING
    public static final class_1792 field_8301 = reg("end_crystal", new class_1792()); // END_CRYSTAL
    public static final class_1792 field_8801 = reg("glowstone", new class_1792()); // GLOWSTONE
    public static final class_1792 field_23141 = class_2246.field_23152.method_8389(); // RESPAWN_ANCHOR
    public static final class_1792 field_8407 = reg("paper", new class_1792()); // PAPER
    public static final class_1792 field_49814 = reg("mace", new class_1792()); // MACE
    public static final class_1792 field_8463 = reg("golden_apple", new class_1792().food(4)); // GOLDEN_APPLE
    public static final class_1792 field_8367 = reg("enchanted_golden_apple", new class_1792().food(4)); // ENCHANTED_GOLDEN_APPLE
    public static final class_1792 field_8634 = reg("ender_pearl", new class_1792()); // ENDER_PEARL
    public static final class_1792 field_8833 = reg("elytra", new class_1792().armor(class_1304.field_6174)); // ELYTRA
    public static final class_1792 field_8639 = reg("firework_rocket", new class_1792()); // FIREWORK_ROCKET
    public static final class_1792 field_8287 = reg("experience_bottle", new class_1792()); // EXPERIENCE_BOTTLE
    public static final class_1792 field_49098 = reg("wind_charge", new class_1792()); // WIND_CHARGE

    public static <I extends class_1792> I reg(String id, I item) {
        return class_2378.method_10226(class_7923.field_41178, id, item);
    }
}
