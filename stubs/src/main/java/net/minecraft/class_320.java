// Stand-in for Minecraft's client/session/Session: the signed-in user's name.
package net.minecraft;

public class class_320 {
    private final String username;

    public class_320(String username) {
        this.username = username;
    }

    public String method_1676() { return username; } // getUsername
}
