// Stand-in for Minecraft's item/Item: a registered item with its mining speed and food value.
package net.minecraft;

import java.util.Set;

public class class_1792 implements class_1935 {
    /** Speed on the blocks in {@code mineable}; 1 elsewhere. */
    public float miningSpeed = 1;
    public Set<class_2248> mineable = Set.of();
    /** Hunger restored when eaten; 0 for what isn't food. */
    public int food;
    /** Preferred armour slot, or null. */
    public class_1304 armorSlot;

    @Override
    public class_1792 method_8389() { return this; } // asItem

    public class_1792 food(int food) {
        this.food = food;
        return this;
    }

    public class_1792 tool(float speed, class_2248... blocks) {
        this.miningSpeed = speed;
        this.mineable = Set.of(blocks);
        return this;
    }

    public class_1792 armor(class_1304 slot) {
        this.armorSlot = slot;
        return this;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item" : id.method_12832();
    }
}
