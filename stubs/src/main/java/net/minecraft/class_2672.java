// Stand-in for Minecraft's network/packet/s2c/play/ChunkDataS2CPacket: a chunk's coordinates.
package net.minecraft;

public record class_2672(int method_11523, int method_11524) implements class_2596<class_2547> { // getChunkX, getChunkZ
}
