// Stand-in for Minecraft's network/packet/c2s/play/ChatMessageC2SPacket: a chat line sent.
package net.minecraft;

public record class_2797(String comp_945) implements class_2596<class_2547> { // chatMessage
}
