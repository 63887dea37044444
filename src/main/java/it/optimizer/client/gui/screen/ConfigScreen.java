/*
 * Shows the saved configuration profiles from the config manager in a centred panel and lets the
 * user pick one, then load, save, create or delete it, or open the config folder. The list is
 * fetched in method_25426 and fetched again after New and Delete. computeLayout recomputes every
 * coordinate from the screen size and list length at the start of drawing, scrolling and clicking,
 * so hit tests use the same geometry the frame was drawn with. scroll holds the list's pixel
 * offset, and selected holds the chosen name or null.
 */
package it.optimizer.client.gui.screen;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.gui.components.StringBox;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;
import java.io.File;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class ConfigScreen extends class_437 {
   private final class_437 parent;
   /**
    * Must be filled by method_25426 before computeLayout runs, because the layout height is
    * derived from its size.
    */
   private List<String> configs;
   private String selected = null;
   /**
    * Pixel offset of the list content, kept between 0 and totalH - listH by the scroll handler.
    */
   private double scroll = 0.0;
   /**
    * Panel, list and button-row geometry in screen pixels, all rewritten by computeLayout.
    */
   private int panelW;
   private int panelH;
   private int panelX;
   private int panelY;
   private int listX;
   private int listY;
   private int listW;
   private int listH;
   private int btnY;
   private static final int TITLE_H = 22;
   private static final int PAD = 10;
   private static final int MAX_LIST_H = 120;
   private static final int BTN_W = 72;
   private static final int BTN_GAP = 6;
   private static final int BTN_H = 18;
   private static final int FOLDER_BTN_H = 14;
   private static final int FOLDER_BTN_W = 160;

   public ConfigScreen(class_437 parent) {
      super(class_2561.method_30163("Configurations"));
      this.parent = parent;
   }

   public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
   }

   public boolean method_25421() {
      return false;
   }

   protected void method_25426() {
      this.configs = LarpClientClient.INSTANCE.getConfigManager().getConfigs();
   }

   private void computeLayout() {
      this.panelW = 400;
      this.panelX = (this.field_22789 - this.panelW) / 2;
      int titleArea = 32;
      int bottomArea = 58;
      // Each row is 16 pixels and the list has 10 pixels of padding. For example, 5 profiles give
      // contentH 90 and listH 90, while 10 profiles give contentH 170, capped to listH 120, which
      // makes panelH 32 + 120 + 58 = 210.
      int contentH = this.configs.size() * 16 + 10;
      this.listH = Math.min(contentH, 120);
      this.panelH = titleArea + this.listH + bottomArea;
      this.panelY = (this.field_22790 - this.panelH) / 2;
      // The list is inset 15 pixels on each side of the panel, so the 400-pixel panel leaves listW
      // 370.
      this.listX = this.panelX + 10 + 5;
      this.listY = this.panelY + titleArea;
      this.listW = this.panelW - 20 - 10;
      // The 58-pixel bottom area holds the 8-pixel gap, the 18-pixel button row, a 4-pixel gap and
      // the 14-pixel folder button.
      this.btnY = this.listY + this.listH + 8;
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
      this.computeLayout();
      RenderUtils.renderRoundedQuad(context.method_51448(), new Color(30, 30, 35, 240), this.panelX, this.panelY, this.panelX + this.panelW, this.panelY + this.panelH, 8.0, 20.0);
      RenderUtils.renderRoundedQuad(context.method_51448(), new Color(40, 40, 45, 255), this.panelX, this.panelY, this.panelX + this.panelW, this.panelY + 22, 8.0, 20.0);
      context.method_25294(this.panelX, this.panelY + 22, this.panelX + this.panelW, this.panelY + 22 + 1, Utils.getMainColor(255, 1).getRGB());
      FontRenderer.drawCenteredString("Configuration Profiles", context, this.panelX + this.panelW / 2, this.panelY + 4, -1);
      RenderUtils.renderRoundedQuad(context.method_51448(), new Color(20, 20, 25, 255), this.listX, this.listY, this.listX + this.listW, this.listY + this.listH, 4.0, 10.0);
      int totalH = this.configs.size() * 16 + 10;
      // The scrollbar is drawn only when the rows are taller than the list area.
      if (totalH > this.listH) {
         int sbX = this.listX + this.listW - 6;
         int sbH = this.listH - 10;
         // progress is the scroll fraction from 0 to 1, and Math.max keeps the divisor at least 1.
         // Example: with totalH 170, listH 120 and scroll 25, progress is 0.5, sbH is 110 and
         // thumbH is 120/170 × 110 = 77, so the thumb starts 5 + 16 pixels below the list top.
         float progress = (float)(this.scroll / Math.max(1, totalH - this.listH));
         int thumbH = Math.max(12, (int)((float)this.listH / totalH * sbH));
         int thumbY = this.listY + 5 + (int)(progress * (sbH - thumbH));
         RenderUtils.renderRoundedQuad(context.method_51448(), new Color(40, 40, 45, 100), sbX, this.listY + 5, sbX + 3, this.listY + 5 + sbH, 1.0, 10.0);
         RenderUtils.renderRoundedQuad(context.method_51448(), Utils.getMainColor(200, 1), sbX, thumbY, sbX + 3, thumbY + thumbH, 1.0, 10.0);
      }

      context.method_44379(this.listX, this.listY, this.listX + this.listW, this.listY + this.listH);
      // Rows are drawn between the method_44379 call on the list rectangle and method_44380 after
      // the loop. The first row starts 5 pixels below the list top, shifted up by scroll.
      int y = this.listY + 5 - (int)this.scroll;

      for(String config : this.configs) {
         // Hover also requires the pointer to be within the list's vertical bounds, so a row
         // scrolled out of view is not highlighted. The right 10 pixels are left for the
         // scrollbar.
         boolean isHovered = mouseX >= this.listX && mouseX <= this.listX + this.listW - 10 && mouseY >= y && mouseY <= y + 14 && mouseY >= this.listY && mouseY <= this.listY + this.listH;
         boolean isSelected = config.equals(this.selected);
         if (isSelected) {
            RenderUtils.renderRoundedQuad(context.method_51448(), Utils.getMainColor(100, 1), this.listX + 2, y, this.listX + this.listW - 10, y + 14, 2.0, 8.0);
         } else if (isHovered) {
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(40, 40, 45, 150), this.listX + 2, y, this.listX + this.listW - 10, y + 14, 2.0, 8.0);
         }

         FontRenderer.drawString(config, context, this.listX + 10, y + 2, isSelected ? Utils.getMainColor(255, 1).getRGB() : -1);
         y += 16;
      }

      context.method_44380();
      // Buttons are 72 pixels wide with 6-pixel gaps, so each starts 78 pixels after the previous
      // one. Load, Save and Delete appear disabled until a profile is selected.
      int bx = this.panelX + 10 + 5;
      this.drawButton(context, "Load", bx, this.btnY, 72, 18, mouseX, mouseY, this.selected != null);
      bx += 78;
      this.drawButton(context, "Save", bx, this.btnY, 72, 18, mouseX, mouseY, this.selected != null);
      bx += 78;
      this.drawButton(context, "New...", bx, this.btnY, 72, 18, mouseX, mouseY, true);
      bx += 78;
      this.drawButton(context, "Delete", bx, this.btnY, 72, 18, mouseX, mouseY, this.selected != null);
      int folderY = this.btnY + 18 + 4;
      this.drawButton(context, "Open Config Folder", this.panelX + 10 + 5, folderY, 160, 14, mouseX, mouseY, true);
      super.method_25394(context, mouseX, mouseY, delta);
   }

   private void drawButton(class_332 context, String text, int x, int y, int w, int h, int mx, int my, boolean enabled) {
      boolean hovered = mx >= x && mx <= x + w && my >= y && my <= y + h;
      // A disabled button gets a faint background and gray text whether or not it is hovered.
      Color bg = !enabled ? new Color(30, 30, 30, 150) : (hovered ? Utils.getMainColor(200, 1) : new Color(50, 50, 55, 255));
      RenderUtils.renderRoundedQuad(context.method_51448(), bg, x, y, x + w, y + h, 4.0, 10.0);
      FontRenderer.drawCenteredString(text, context, x + w / 2, y + h / 2 - 4, enabled ? -1 : Color.GRAY.getRGB());
   }

   public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
      this.computeLayout();
      int totalH = this.configs.size() * 16 + 10;
      if (totalH > this.listH) {
         // Each unit of verticalAmount moves the list 10 pixels, clamped to 0 through totalH -
         // listH. When the list fits, the event is passed to the superclass unchanged.
         this.scroll = class_3532.method_15350(this.scroll - verticalAmount * 10.0, 0.0, totalH - this.listH);
         return true;
      } else {
         return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
      }
   }

   public boolean method_25402(double mouseX, double mouseY, int button) {
      this.computeLayout();
      // Left presses are tested in the order things are drawn: list rows first, then Load, Save,
      // New..., Delete and the folder button, each with the same offsets as method_25394. The
      // first hit handles the press, and any other press goes to the superclass.
      if (button == 0) {
         if (this.isInside(mouseX, mouseY, this.listX, this.listY, this.listW, this.listH)) {
            // Rows are found with the same scroll-shifted y used for drawing. A press in the
            // list's padding finds no row and falls through to the button checks.
            int y = this.listY + 5 - (int)this.scroll;

            for(String config : this.configs) {
               if (this.isInside(mouseX, mouseY, this.listX, y, this.listW - 10, 14)) {
                  this.selected = config;
                  return true;
               }

               y += 16;
            }
         }

         int bx = this.panelX + 10 + 5;
         if (this.isInside(mouseX, mouseY, bx, this.btnY, 72, 18) && this.selected != null) {
            LarpClientClient.INSTANCE.getConfigManager().loadProfile(this.selected);
            return true;
         }

         bx += 78;
         if (this.isInside(mouseX, mouseY, bx, this.btnY, 72, 18) && this.selected != null) {
            LarpClientClient.INSTANCE.getConfigManager().saveProfile(this.selected);
            return true;
         }

         bx += 78;
         if (this.isInside(mouseX, mouseY, bx, this.btnY, 72, 18)) {
            // New... opens a StringBox on a temporary StringSetting whose setValue saves a profile
            // under the entered name and fetches configs again, so the next frame lists it.
            StringSetting temp = new StringSetting("Config Name", "new_config") {
               public void setValue(String v) {
                  LarpClientClient.INSTANCE.getConfigManager().saveProfile(v);
                  ConfigScreen.this.configs = LarpClientClient.INSTANCE.getConfigManager().getConfigs();
               }
            };
            class_310.method_1551().method_1507(new StringBox(null, temp));
            return true;
         }

         bx += 78;
         if (this.isInside(mouseX, mouseY, bx, this.btnY, 72, 18) && this.selected != null) {
            (new File(LarpClientClient.INSTANCE.getConfigManager().getConfigDir(), this.selected + ".json")).delete();
            this.configs = LarpClientClient.INSTANCE.getConfigManager().getConfigs();
            this.selected = null;
            // A shorter list may leave the scroll past its new end
            this.computeLayout();
            // Example: going from 10 profiles to 9 lowers the end from 170 - 120 = 50 to 154 - 120
            // = 34, so a scroll of 50 becomes 34. Once the list fits, listH equals the content
            // height and the bound becomes 0.
            this.scroll = Math.min(this.scroll, this.configs.size() * 16 + 10 - this.listH);
            return true;
         }

         int folderY = this.btnY + 18 + 4;
         if (this.isInside(mouseX, mouseY, this.panelX + 10 + 5, folderY, 160, 14)) {
            class_156.method_668().method_672(LarpClientClient.INSTANCE.getConfigManager().getConfigDir());
            return true;
         }
      }

      return super.method_25402(mouseX, mouseY, button);
   }

   private boolean isInside(double mx, double my, int x, int y, int w, int h) {
      return mx >= x && mx <= x + w && my >= y && my <= y + h;
   }

   public void method_25419() {
      // Closing returns to the screen passed to the constructor.
      class_310.method_1551().method_1507(this.parent);
   }
}
