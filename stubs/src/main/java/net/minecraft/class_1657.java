// Stand-in for Minecraft's entity/player/PlayerEntity: profile, inventory, screen handler, messages and attack cooldown.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    public final class_1702 hunger = new class_1702();
    public final class_1723 playerScreenHandler = new class_1723(inventory);
    public class_1703 field_7512 = playerScreenHandler; // currentScreenHandler
    public boolean creative;
    /** Ticks since the last attack; the cooldown is full after 10. */
    public int lastAttackTicks = 100;
    /** Messages sent to this player: chat lines, and overlay (action bar) lines. */
    public final List<class_2561> chat = new ArrayList<>(), overlay = new ArrayList<>();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        this.name = profile.getName();
        this.uuid = profile.getId();
    }

    @Override
    public void tick() {
        super.tick();
        lastAttackTicks++;
    }

    public GameProfile method_7334() { return profile; } // getGameProfile
    public boolean method_7337() { return creative; } // isCreative
    public class_1661 method_31548() { return inventory; } // getInventory
    public class_1702 method_7344() { return hunger; } // getHungerManager
    /**
     * Fixed here; the game reads an attribute.
     */
    public double method_55754() { return 4.5; } // getBlockInteractionRange
    /**
     * Fixed 10 ticks here; the game's length follows attack speed.
     */
    public float method_7261(float baseTime) { return Math.min(1, (lastAttackTicks + baseTime) / 10F); } // getAttackCooldownProgress
    @Override public class_1799 method_6047() { return inventory.method_7391(); } // getMainHandStack
    @Override public class_1799 method_6079() { return inventory.offHand; } // getOffHandStack

    public void method_7353(class_2561 message, boolean overlay) { // sendMessage
        (overlay ? this.overlay : chat).add(message);
    }
}
