// Stand-in for Minecraft's network/packet/s2c/play/GameStateChangeS2CPacket: a game state change and its reason.
package net.minecraft;

public record class_2668(class_5402 method_11491) implements class_2596<class_2547> { // getReason
    public static final class_5402 field_25646 = new class_5402(1); // RAIN_STARTED
    public static final class_5402 field_25647 = new class_5402(2); // RAIN_STOPPED

    public record class_5402(int id) { // Reason
    }
}
