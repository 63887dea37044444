// Stand-in for Minecraft's client/gui/screen/ChatScreen: the chat input screen with its starting text.
package net.minecraft;

public class class_408 extends class_437 {
    protected final String originalChatText;

    public class_408(String originalChatText) {
        super(class_2561.method_43470("Chat"));
        this.originalChatText = originalChatText;
    }
}
