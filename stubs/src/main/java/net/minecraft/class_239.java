// Stand-in for Minecraft's util/hit/HitResult.
package net.minecraft;

public class class_239 {
    protected final class_243 pos;
    protected final class_240 type;

    public class_239(class_243 pos, class_240 type) {
        this.pos = pos;
        this.type = type;
    }

    public class_239.class_240 method_17783() { return type; } // getType
    public class_243 method_17784() { return pos; } // getPos

    public enum class_240 { // Type
        field_1333, // MISS
        field_1332, // BLOCK
        field_1331 // ENTITY
    }
}
