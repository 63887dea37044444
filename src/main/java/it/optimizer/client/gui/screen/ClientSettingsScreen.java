/*
 * Opens no panel of its own. When it is initialised it turns on the Settings module and then
 * switches the client to the GUI screen held by LarpClientClient.INSTANCE.
 */
package it.optimizer.client.gui.screen;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.client.Settings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ClientSettingsScreen extends class_437 {
   private final class_437 parent;

   public ClientSettingsScreen(class_437 parent) {
      super(class_2561.method_43470("LarpClient Settings"));
      this.parent = parent;
   }

   protected void method_25426() {
      // The null checks let a missing Settings module skip only the enabling step. When
      // field_22787 is null, no switch happens and this screen stays shown.
      Settings m = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class);
      if (m != null) {
         m.setEnabled(true);
      }

      if (this.field_22787 != null) {
         this.field_22787.method_1507(LarpClientClient.INSTANCE.GUI);
      }

   }
}
