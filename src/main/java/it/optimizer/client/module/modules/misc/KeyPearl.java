package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;

/**
 * KeyWindCharge's sequence with an ender pearl.
 */
@Environment(EnvType.CLIENT)
public final class KeyPearl extends KeyWindCharge {

    public KeyPearl() {
        // Everything but the item comes from KeyWindCharge.
        super("Key Pearl", "Throws an ender pearl on key press.", class_1802.field_8634);
    }

    // The bus registers a class's own annotated methods, so the inherited listener is declared here.
    @Override
    @EventListener
    public void onTick(TickEvent e) {
        super.onTick(e);
    }
}
