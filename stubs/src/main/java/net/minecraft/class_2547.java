// Stand-in for Minecraft's network/listener/PacketListener.
package net.minecraft;

public interface class_2547 {
}
