package it.optimizer.client.module.modules.client;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.KeyUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A press of Activate Key sends Message once: as a command when it starts with "/", else as chat.
 */
@Environment(EnvType.CLIENT)
public final class ChatMacro extends Module {
    private final StringSetting message = new StringSetting("Message", "");
    private final BindSetting activateKey = new BindSetting("Activate Key", -1, false);

    private boolean wasPressed;

    public ChatMacro() {
        super("Chat Macro", "Sends chat messages on key press.", -1, Category.CLIENT);
        addSettings(message, activateKey);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1755 != null || mc.field_1724 == null) return;
        boolean pressed = KeyUtils.isKeyPressed(activateKey.getValue());
        // Only the press sends; holding the key does not repeat it
        if (pressed && !wasPressed && !message.getValue().isEmpty()) {
            String msg = message.getValue();
            if (msg.startsWith("/")) mc.field_1724.field_3944.method_45731(msg.substring(1));
            else mc.field_1724.field_3944.method_45729(msg);
        }
        wasPressed = pressed;
    }
}
