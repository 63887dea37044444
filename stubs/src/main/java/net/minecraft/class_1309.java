// Stand-in for Minecraft's entity/LivingEntity: health, held items, item use, hand swing and jumping.
package net.minecraft;

/** Implements LivingEntityAccessor as the woven accessor mixin would. */
public class class_1309 extends class_1297 implements it.optimizer.client.mixin.LivingEntityAccessor {
    public float health = 20, maxHealth = 20, absorption;
    public class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    public class_1268 activeHand;
    public boolean gliding, blocking;
    public int field_6228; // jumpingCooldown
    public float field_6241; // headYaw
    public boolean field_6252; // handSwinging
    public float field_6259; // prevHeadYaw
    public int field_6279; // handSwingTicks
    public boolean field_6282; // jumping
    public int swings;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; } // getHealth
    public float method_6063() { return maxHealth; } // getMaxHealth
    public float method_6067() { return absorption; } // getAbsorptionAmount
    public class_1799 method_6047() { return mainHand; } // getMainHandStack
    public class_1799 method_6079() { return offHand; } // getOffHandStack
    public class_1268 method_6058() { return activeHand != null ? activeHand : class_1268.field_5808; } // getActiveHand: the main hand when none is in use
    public boolean method_6115() { return activeHand != null; } // isUsingItem
    /**
     * Always right here; the game lets it be left.
     */
    public class_1306 method_6068() { return class_1306.RIGHT; } // getMainArm
    public boolean method_6128() { return gliding; } // isGliding
    public boolean method_6039() { return blocking; } // isBlocking
    public int method_6028() { return 6; } // getHandSwingDuration
    public class_1304 method_32326(class_1799 stack) { return stack.method_7909().armorSlot; } // getPreferredEquipmentSlot

    @Override public void setJumpingCooldown(int cooldown) { field_6228 = cooldown; }
    @Override public boolean isJumping() { return field_6282; }

    public void method_6104(class_1268 hand) { // swingHand
        method_23667(hand, false);
    }

    /**
     * Always restarts; the game skips a new swing during the first half of one.
     */
    public void method_23667(class_1268 hand, boolean fromServer) { // swingHand
        swings++;
        field_6279 = -1;
        field_6252 = true;
    }

    public void method_6119() { // tickHandSwing
        if (field_6252 && ++field_6279 >= method_6028()) {
            field_6279 = 0;
            field_6252 = false;
        }
    }
}
