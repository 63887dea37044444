package it.optimizer.client.event.events;

import it.optimizer.client.event.Event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class JumpEvent implements Event {
}
