// Stand-in for Minecraft's client/network/ServerAddress: the host.
package net.minecraft;

public record class_639(String host) {
    /**
     * Only the host is kept; the game's parse also reads the port.
     */
    public static class_639 method_2950(String address) { // parse
        int i = address.lastIndexOf(':');
        return new class_639(i < 0 ? address : address.substring(0, i));
    }
}
