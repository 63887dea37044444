// Stand-in for Minecraft's client/gui/screen/ingame/GenericContainerScreen: a chest-like container with its title.
package net.minecraft;

// Typed over the base handler, so callers' `instanceof class_1707` still compiles on Java 17.
public class class_476 extends class_465<class_1703> {
    public class_476(class_1707 handler, class_2561 title) {
        super(handler, title);
    }
}
