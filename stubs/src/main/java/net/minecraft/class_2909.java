// Stand-in for Minecraft's network/packet/s2c/login/LoginDisconnectS2CPacket: a refused login.
package net.minecraft;

public record class_2909() implements class_2596<class_2547> {
}
