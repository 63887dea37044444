// Stand-in for Minecraft's client/network/ServerAddress: host and port.
package net.minecraft;

public record class_639(String host, int port) {
    public static class_639 method_2950(String address) { // parse
        int i = address.lastIndexOf(':');
        return i < 0 ? new class_639(address, 25565) : new class_639(address.substring(0, i), Integer.parseInt(address.substring(i + 1)));
    }
}
