// Stand-in for Minecraft's network/ClientConnection: records the packets sent and a disconnect.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2535 {
    public final List<class_2596<?>> sent = new ArrayList<>();
    public class_2561 disconnectReason;

    public void method_10743(class_2596<?> packet) { // send
        // Only recorded here; the game writes the packet to the network channel.
        sent.add(packet);
    }

    public void method_10747(class_2561 reason) { // disconnect
        disconnectReason = reason;
        class_310.method_1551().onDisconnected(this);
    }
}
