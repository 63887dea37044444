// Stand-in for Minecraft's registry/RegistryWrapper: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public interface class_7225 {
    interface class_7226<T> extends class_7225, class_7871<T> { // Impl
    }

    interface class_7874 { // WrapperLookup
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key); // getWrapperOrThrow
    }
}
