// Stand-in for Minecraft's entity/EntityType: a registered type with its display name.
package net.minecraft;

public class class_1299<T> {
    public static final class_1299<class_1657> PLAYER = reg("player", "Player");
    public static final class_1299<class_1297> ZOMBIE = reg("zombie", "Zombie");
    public static final class_1299<class_1297> ITEM = reg("item", "Item");
    public static final class_1299<class_1297> FIREWORK_ROCKET = reg("firework_rocket", "Firework Rocket");
    public static final class_1299<class_1297> BLAZE = reg("blaze", "Blaze");
    public static final class_1299<class_1511> END_CRYSTAL = reg("end_crystal", "End Crystal");

    private final String name;

    public class_1299(String name) {
        this.name = name;
    }

    public static <T> class_1299<T> reg(String id, String name) {
        return class_2378.method_10226(class_7923.field_41177, id, new class_1299<>(name));
    }

    /**
     * Returns literal display-name text; Minecraft returns translatable text built from the type's
     * translation key.
     */
    public class_2561 method_5897() { return class_2561.method_43470(name); } // getName
}
