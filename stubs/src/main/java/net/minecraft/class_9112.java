// Stand-in for Minecraft's client/network/CookieStorage: unused here.
package net.minecraft;

public class class_9112 {
}
