// Stand-in for Minecraft's entity/mob/BlazeEntity: a blaze.
package net.minecraft;

public class class_1545 extends class_1308 {
    public class_1545(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
