// Stand-in for Minecraft's network/packet/c2s/play/CommandExecutionC2SPacket: a command sent, without its slash.
package net.minecraft;

public record class_7472(String comp_808) implements class_2596<class_2547> { // command
}
