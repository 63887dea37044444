// Stand-in for Minecraft's network/packet/s2c/play/GameMessageS2CPacket: a system message, for chat or the action bar.
package net.minecraft;

public record class_7439(class_2561 comp_763) implements class_2596<class_2547> { // content
}
