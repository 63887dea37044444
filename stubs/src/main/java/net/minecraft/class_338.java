// Stand-in for Minecraft's client/gui/hud/ChatHud: the chat lines shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> messages = new ArrayList<>();

    public void method_1812(class_2561 message) { messages.add(message); } // addMessage
}
