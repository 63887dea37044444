// Stand-in for Minecraft's client/gui/widget/TextFieldWidget: only the members this project calls.
package net.minecraft;

public class class_342 {
}
