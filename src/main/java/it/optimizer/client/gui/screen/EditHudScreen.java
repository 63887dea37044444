/*
 * Lets the user move and resize each enabled HUD module with the left mouse button. Every frame
 * draws each enabled HudModule's placeholder, a translucent box, a 1-pixel outline, its name and a
 * small square handle at the bottom-right corner. A press picks a module and chooses resize when
 * the press lands on the handle, otherwise move when it lands inside the box. Drag events then
 * update that module's size or position, and releasing the left button ends either mode.
 * draggingModule, resizingModule and the offset fields carry this state from press to drag to
 * release.
 */
package it.optimizer.client.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.Module;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class EditHudScreen extends class_437 {
   /**
    * Module being moved, or null. When resizingModule is set, method_25403 handles it first.
    */
   private HudModule draggingModule = null;
   private HudModule resizingModule = null;
   /**
    * While moving, these hold the pointer's offset inside the box. While resizing, they hold the
    * absolute pointer position at the press.
    */
   private int dragOffsetX = 0;
   private int dragOffsetY = 0;
   /**
    * Module size at the start of a resize. The new size is this plus the distance the pointer has
    * travelled.
    */
   private int initialWidth = 0;
   private int initialHeight = 0;

   public EditHudScreen() {
      super(class_2561.method_43470("Edit HUD"));
   }

   public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
      context.method_25294(0, 0, this.field_22789, this.field_22790, (new Color(0, 0, 0, 100)).getRGB());
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      // Scissor testing is switched off first, so no clip rectangle active at this point limits
      // the overlay or the modules.
      RenderSystem.disableScissor();
      // The base render draws the dim overlay (method_25420) here, once, before any module.
      super.method_25394(context, mouseX, mouseY, delta);
      List<HudModule> activeModules = new ArrayList<>();

      for(Module m : LarpClientClient.INSTANCE.getModuleManager().getModules()) {
         if (m.isEnabled() && m instanceof HudModule hud) {
            activeModules.add(hud);
            hud.renderDummy(context);
            int x = hud.getX();
            int y = hud.getY();
            int w = hud.getWidth();
            int h = hud.getHeight();
            boolean hovered = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
            boolean dragging = this.draggingModule == hud;
            Color boxColor = dragging ? new Color(255, 255, 255, 120) : (hovered ? new Color(255, 255, 255, 80) : new Color(255, 255, 255, 40));
            RenderUtils.renderRoundedQuad(context.method_51448(), boxColor, x, y, x + w, y + h, 2.0, 20.0);
            // Four 1-pixel strips form an outline just outside the box.
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 200), x - 1, y - 1, x + w + 1, y, 0.0, 0.0);
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 200), x - 1, y + h, x + w + 1, y + h + 1, 0.0, 0.0);
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 200), x - 1, y, x, y + h, 0.0, 0.0);
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 200), x + w, y, x + w + 1, y + h, 0.0, 0.0);
            // The handle spans from x + w - 4 to x + w + 2, and the same range vertically, so it
            // straddles the corner. method_25402 tests exactly these bounds.
            boolean resizeHovered = mouseX >= x + w - 4 && mouseX <= x + w + 2 && mouseY >= y + h - 4 && mouseY <= y + h + 2;
            Color handleColor = resizeHovered || this.resizingModule == hud ? new Color(100, 255, 100, 255) : new Color(255, 255, 255, 200);
            RenderUtils.renderRoundedQuad(context.method_51448(), handleColor, x + w - 4, y + h - 4, x + w + 2, y + h + 2, 0.0, 0.0);
            FontRenderer.drawCenteredString(m.getName(), context, x + w / 2, y + h / 2 - 4, -1);
         }
      }

      if (activeModules.isEmpty()) {
         FontRenderer.drawCenteredString("No draggable HUD modules enabled.", context, this.field_22789 / 2, this.field_22790 / 2, -1);
      }
   }

   public boolean method_25402(double mouseX, double mouseY, int button) {
      if (button == 0) {
         List<Module> modules = LarpClientClient.INSTANCE.getModuleManager().getModules();

         // Walking the list backwards tests the module drawn last, which is the one on top, first,
         // so a press on overlapping boxes picks the top one.
         for(int i = modules.size() - 1; i >= 0; --i) {
            Module m = modules.get(i);
            if (m.isEnabled() && m instanceof HudModule hud) {
               int x = hud.getX();
               int y = hud.getY();
               int w = hud.getWidth();
               int h = hud.getHeight();
               // The handle is checked before the box, so a press on the corner resizes instead of
               // moving.
               if (mouseX >= x + w - 4 && mouseX <= x + w + 2 && mouseY >= y + h - 4 && mouseY <= y + h + 2) {
                  this.resizingModule = hud;
                  this.dragOffsetX = (int)mouseX;
                  this.dragOffsetY = (int)mouseY;
                  this.initialWidth = w;
                  this.initialHeight = h;
                  return true;
               }

               if (mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h) {
                  this.draggingModule = hud;
                  this.dragOffsetX = (int)mouseX - x;
                  this.dragOffsetY = (int)mouseY - y;
                  return true;
               }
            }
         }
      }

      return super.method_25402(mouseX, mouseY, button);
   }

   public boolean method_25406(double mouseX, double mouseY, int button) {
      if (button == 0) {
         // Only releasing the left button ends a move or resize. Other buttons leave the state as
         // it is.
         this.draggingModule = null;
         this.resizingModule = null;
      }

      return super.method_25406(mouseX, mouseY, button);
   }

   public void method_16014(double mouseX, double mouseY) {
      super.method_16014(mouseX, mouseY);
   }

   public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
      if (this.resizingModule != null) {
         int dx = (int)mouseX - this.dragOffsetX;
         int dy = (int)mouseY - this.dragOffsetY;
         // Example: a 100 by 40 module pressed at (200, 100) and dragged to (180, 130) becomes 80
         // by 70. Neither dimension drops below 10.
         int newW = Math.max(10, this.initialWidth + dx);
         int newH = Math.max(10, this.initialHeight + dy);
         this.resizingModule.updateSize(newW, newH);
         return true;
      } else if (this.draggingModule != null) {
         // Subtracting the stored offset keeps the grabbed point under the pointer. For example, a
         // press 5 pixels into a box at x 50 followed by a drag to x 120 sets x to 115.
         int newX = (int)mouseX - this.dragOffsetX;
         int newY = (int)mouseY - this.dragOffsetY;
         this.draggingModule.setPos(newX, newY);
         return true;
      } else {
         return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
      }
   }

   public boolean method_25404(int keyCode, int scanCode, int modifiers) {
      // Instead of closing, Escape switches to the client GUI screen.
      if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
         this.field_22787.method_1507(LarpClientClient.INSTANCE.GUI);
         return true;
      } else {
         return super.method_25404(keyCode, scanCode, modifiers);
      }
   }

   public boolean method_25422() {
      return false;
   }
}
