// Stand-in for Minecraft's registry/BuiltinRegistries: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_7887 {
    public static class_7225.class_7874 method_46817() { // createWrapperLookup
        throw new UnsupportedOperationException("no built-in registries in the stand-in");
    }
}
