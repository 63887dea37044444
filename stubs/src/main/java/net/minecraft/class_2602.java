// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_2602 {
    public void method_11112(class_2604 a0) {} // onEntitySpawn
    public void method_11128(class_2672 a0) {} // onChunkData
}
