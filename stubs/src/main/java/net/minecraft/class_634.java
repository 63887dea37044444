// Stand-in for Minecraft's client/network/ClientPlayNetworkHandler: the connection, the player list, chat and commands.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    private final class_2535 connection;
    public final Map<UUID, class_640> playerList = new HashMap<>();

    public class_634(class_2535 connection) {
        this.connection = connection;
    }

    public class_2535 method_48296() { return connection; } // getConnection
    public class_640 method_2871(UUID id) { return playerList.get(id); } // getPlayerListEntry

    public boolean method_45731(String command) { // sendCommand
        connection.method_10743(new class_7472(command));
        return true;
    }

    public void method_45729(String message) { // sendChatMessage
        connection.method_10743(new class_2797(message));
    }
}
