// Stand-in for Minecraft's registry/RegistryEntryLookup: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public interface class_7871<T> {
    class_6880.class_6883<T> method_46747(class_5321<T> key); // getOrThrow
}
