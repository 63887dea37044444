// Stand-in for Minecraft's network/packet/s2c/play/UnloadChunkS2CPacket.
package net.minecraft;

public record class_2666(class_1923 comp_1726) implements class_2596<class_2547> { // pos
}
