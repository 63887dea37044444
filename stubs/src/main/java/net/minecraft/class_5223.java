// Stand-in for Minecraft's text/TextVisitFactory: only the class, for TextVisitFactoryMixin.
package net.minecraft;

public class class_5223 {
}
