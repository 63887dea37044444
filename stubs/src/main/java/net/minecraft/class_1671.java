// Stand-in for Minecraft's entity/projectile/FireworkRocketEntity: a rocket and who shot it.
package net.minecraft;

public class class_1671 extends class_1297 {
    private final class_1297 owner;

    public class_1671(class_1937 world, class_1297 owner) {
        super(class_1299.FIREWORK_ROCKET, world);
        this.owner = owner;
    }

    public class_1297 method_24921() { return owner; } // getOwner
}
