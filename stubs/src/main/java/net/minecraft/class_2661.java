// Stand-in for Minecraft's network/packet/s2c/common/DisconnectS2CPacket: the server's kick.
package net.minecraft;

public record class_2661() implements class_2596<class_2547> {
}
