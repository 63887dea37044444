/*
 * Gives the chat screen a translucent dark rounded strip along the bottom edge, painted first so
 * that everything the superclass draws sits on top of it. The constructor passes the starting text
 * straight to the superclass.
 */
package it.optimizer.client.gui.screen;

import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_408;

@Environment(EnvType.CLIENT)
public final class CleanChatScreen extends class_408 {
   private class_342 chatField;

   public CleanChatScreen(String originalChatText) {
      super(originalChatText);
   }

   protected void method_25426() {
      super.method_25426();
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      int height = this.field_22790;
      int width = this.field_22789;
      // The strip runs from 2 pixels in from the left to 2 pixels in from the right, and from 16
      // pixels to 2 pixels above the bottom edge, with a 4-pixel corner radius.
      RenderUtils.renderRoundedQuad(context.method_51448(), new Color(10, 10, 10, 160), 2.0, height - 16, width - 2, height - 2, 4.0, 10.0);
      super.method_25394(context, mouseX, mouseY, delta);
   }
}
