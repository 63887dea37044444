// Stand-in for Minecraft's sound/SoundEvent: a sound by id.
package net.minecraft;

public record class_3414(String id) {
}
