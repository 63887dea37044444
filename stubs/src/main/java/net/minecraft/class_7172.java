// Stand-in for Minecraft's client/option/SimpleOption: setting its value does nothing here.
package net.minecraft;

public class class_7172<T> {
    public void method_41748(T value) {} // setValue
}
