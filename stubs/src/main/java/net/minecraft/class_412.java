// Stand-in for Minecraft's client/gui/screen/multiplayer/ConnectScreen: connecting records the server joined.
package net.minecraft;

public class class_412 extends class_437 {
    private class_412() {
        super(class_2561.method_43470("Connecting"));
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay, class_9112 cookies) { // connect
        client.method_1507(new class_412());
        client.connect(address, info);
    }
}
