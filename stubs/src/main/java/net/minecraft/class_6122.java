// Stand-in for Minecraft's world/gen/heightprovider/HeightProvider: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6122 {
}
