// Stand-in for Minecraft's client/render/entity/EntityRenderDispatcher: only the class, for EntityRenderDispatcherMixin.
package net.minecraft;

public class class_898 {
}
