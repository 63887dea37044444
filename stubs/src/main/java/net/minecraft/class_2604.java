// Stand-in for Minecraft's network/packet/s2c/play/EntitySpawnS2CPacket.
package net.minecraft;

public record class_2604() implements class_2596<class_2547> {
}
