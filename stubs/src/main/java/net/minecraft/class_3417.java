// Stand-in for Minecraft's sound/SoundEvents: the sounds the project plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = new class_3414("entity.experience_orb.pickup"); // ENTITY_EXPERIENCE_ORB_PICKUP
}
