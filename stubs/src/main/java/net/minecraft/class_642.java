// Stand-in for Minecraft's client/network/ServerInfo: a server's name and address.
package net.minecraft;

public class class_642 {
    public String name;
    public String field_3761; // address

    public class_642(String name, String address) {
        this.name = name;
        this.field_3761 = address;
    }
}
