// Stand-in for Minecraft's block/entity/MobSpawnerBlockEntity: a spawner and its logic.
package net.minecraft;

public class class_2636 extends class_2586 {
    private final class_1917 logic;

    public class_2636(class_2338 pos, class_1299<?> type) {
        super(pos);
        this.logic = new class_1917(type);
    }

    public class_1917 method_11390() { return logic; } // getLogic
}
