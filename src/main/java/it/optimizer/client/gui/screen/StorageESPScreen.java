package it.optimizer.client.gui.screen;

import it.optimizer.client.gui.CategoryWindow;
import it.optimizer.client.gui.components.ModuleButton;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.modules.render.StorageESP;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Edits the StorageESP settings that the ClickGUI hides, in one window built from the same rows.
 * The window can be dragged by its header and scrolled; Escape returns to the parent screen.
 */
@Environment(EnvType.CLIENT)
public final class StorageESPScreen extends class_437 {
   private final class_437 parent;
   private final CategoryWindow window;
   private boolean placed;

   public StorageESPScreen(class_437 parent, StorageESP module) {
      super(class_2561.method_43470("Storage ESP Settings"));
      this.parent = parent;
      // Same row height rule as the ClickGUI.
      int rowH = Math.min(20, Math.max(11, class_310.method_1551().method_22683().method_4502() / 26));
      this.window = new CategoryWindow(0, 0, 150, rowH, Category.RENDER, null);
      this.window.title = "Storage ESP Settings";
      ModuleButton button = new ModuleButton(this.window, module, List.of(
            module.chestColor, module.trappedChestColor, module.enderChestColor, module.spawnerColor,
            module.shulkerColor, module.furnaceColor, module.barrelColor, module.enchantColor, module.pistonColor,
            module.spawnersNotify, module.spawnersSound, module.spawnerPillar, module.pillarHeight, module.pillarColor,
            module.spawnerNames, module.nameSize, module.textSize, module.bgPaddingX, module.bgPaddingY,
            module.spawnerNameTextColor, module.spawnerNameBgColor));
      button.extended = true;
      this.window.moduleButtons.add(button);
   }

   protected void method_25426() {
      // Centred once; later inits (after a colour picker closes) keep the dragged position.
      if (!this.placed) {
         this.window.x = (this.field_22789 - this.window.width) / 2;
         this.window.y = 10;
         this.placed = true;
      }
   }

   public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      this.window.render(context, mouseX, mouseY, delta);
      this.window.updatePosition(mouseX, mouseY, delta);
   }

   public boolean method_25404(int keyCode, int scanCode, int modifiers) {
      if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
         this.window.onGuiClose();
         this.field_22787.method_1507(this.parent);
         return true;
      }
      return this.window.keyPressed(keyCode, scanCode, modifiers);
   }

   public boolean method_25402(double mouseX, double mouseY, int button) {
      this.window.mouseClicked(mouseX, mouseY, button);
      return true;
   }

   public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
      this.window.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
      return true;
   }

   public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
      return this.window.mouseScrolled(mouseX, mouseY, horizontal, vertical);
   }

   public boolean method_25406(double mouseX, double mouseY, int button) {
      this.window.mouseReleased(mouseX, mouseY, button);
      return true;
   }

   public boolean method_25421() {
      return false;
   }
}
