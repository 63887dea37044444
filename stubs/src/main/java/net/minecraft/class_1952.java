// Stand-in for Minecraft's block/spawner/MobSpawnerEntry.
package net.minecraft;

public class class_1952 {
}
