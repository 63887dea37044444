package it.optimizer.client.module.modules.render;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.gui.screen.StorageESPScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.misc.Freecam;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.BlockUtil;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.font.Fonts;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2605;
import net.minecraft.class_2611;
import net.minecraft.class_2627;
import net.minecraft.class_2636;
import net.minecraft.class_2646;
import net.minecraft.class_2669;
import net.minecraft.class_2818;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3719;
import net.minecraft.class_3866;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.joml.Vector4f;

@Environment(EnvType.CLIENT)
public final class StorageESP extends Module {
    private final BooleanSetting tracers = new BooleanSetting("Tracers", false);

    
    public final ColorSetting chestColor = new ColorSetting("Chest Color", new Color(156, 91, 0));
    public final ColorSetting trappedChestColor = new ColorSetting("Trapped Chest", new Color(200, 91, 0));
    public final ColorSetting enderChestColor = new ColorSetting("Ender Chest", new Color(117, 0, 255));
    public final ColorSetting spawnerColor = new ColorSetting("Spawner Color", new Color(138, 126, 166));
    public final ColorSetting shulkerColor = new ColorSetting("Shulker Color", new Color(134, 0, 158));
    public final ColorSetting furnaceColor = new ColorSetting("Furnace Color", new Color(125, 125, 125));
    public final ColorSetting barrelColor = new ColorSetting("Barrel Color", new Color(255, 140, 140));
    public final ColorSetting enchantColor = new ColorSetting("Enchant Color", new Color(80, 80, 255));
    public final ColorSetting pistonColor = new ColorSetting("Piston Color", new Color(35, 226, 0));
    public final ColorSetting pillarColor = new ColorSetting("Pillar Color", new Color(255, 0, 0, 150));
    public final BooleanSetting spawnersNotify = new BooleanSetting("Spawner Notify", false);
    public final BooleanSetting spawnersSound = new BooleanSetting("Spawner Sound", false);
    public final BooleanSetting spawnerPillar = new BooleanSetting("Spawner Pillar", false);
    public final NumberSetting pillarHeight = new NumberSetting("Pillar Height", 10, 320, 128, 1);
    public final BooleanSetting spawnerNames = new BooleanSetting("Spawner Names", false);
    public final NumberSetting nameSize = new NumberSetting("Name Size", 0.1, 2.0, 0.5, 0.1);
    public final NumberSetting textSize = new NumberSetting("Text Size", 0.1, 2.0, 1.0, 0.1);
    public final NumberSetting bgPaddingX = new NumberSetting("BG Width", 0.0, 10.0, 2.0, 1.0);
    public final NumberSetting bgPaddingY = new NumberSetting("BG Height", 0.0, 10.0, 0.0, 1.0);
    public final ColorSetting spawnerNameTextColor = new ColorSetting("Names Text", new Color(255, 255, 255, 255));
    public final ColorSetting spawnerNameBgColor = new ColorSetting("Names BG", new Color(10, 10, 10, 160));

    public final BooleanSetting chests = new BooleanSetting("Chests", true);
    public final BooleanSetting enderChests = new BooleanSetting("Ender Chests", true);
    public final BooleanSetting spawners = new BooleanSetting("Spawners", true);
    public final BooleanSetting shulkerBoxes = new BooleanSetting("Shulker Boxes", true);
    public final BooleanSetting furnaces = new BooleanSetting("Furnaces", true);
    public final BooleanSetting barrels = new BooleanSetting("Barrels", true);
    public final BooleanSetting enchant = new BooleanSetting("Enchanting Tables", true);
    public final BooleanSetting pistons = new BooleanSetting("Pistons", true);

    private final Set<class_2338> knownSpawners = new HashSet<>();
    private final Map<class_2338, String> spawnerTypeCache = new HashMap<>();
    public Map<class_2338, String> getSpawnerTypeCache() { return spawnerTypeCache; }
    private final ButtonSetting openSettings = new ButtonSetting("StorageESP settings", () -> mc.method_1507(new StorageESPScreen(mc.field_1755, this)));  
    
    public StorageESP() {
        super("Storage ESP", "Renders storage blocks", -1, Category.RENDER);

        // These settings are edited in the separate settings screen, not in the main menu
        chestColor.setVisible(false);
        trappedChestColor.setVisible(false);
        enderChestColor.setVisible(false);
        spawnerColor.setVisible(false);
        shulkerColor.setVisible(false);
        furnaceColor.setVisible(false);
        barrelColor.setVisible(false);
        enchantColor.setVisible(false);
        pistonColor.setVisible(false);
        pillarColor.setVisible(false);

        spawnersNotify.setVisible(false);
        spawnersSound.setVisible(false);
        spawnerPillar.setVisible(false);
        pillarHeight.setVisible(false);
        spawnerNames.setVisible(false);
        nameSize.setVisible(false);
        textSize.setVisible(false);
        bgPaddingX.setVisible(false);
        bgPaddingY.setVisible(false);
        spawnerNameTextColor.setVisible(false);
        spawnerNameBgColor.setVisible(false);

        addSettings(tracers, openSettings, 
                chestColor, trappedChestColor, enderChestColor, spawnerColor, shulkerColor, furnaceColor, barrelColor, enchantColor, pistonColor, spawnersNotify, spawnersSound, spawnerPillar, pillarHeight, pillarColor,
                spawnerNames, nameSize, textSize, bgPaddingX, bgPaddingY, spawnerNameTextColor, spawnerNameBgColor,
                chests, enderChests, spawners, shulkerBoxes, furnaces, barrels, enchant, pistons); 
    }

    @Override
    public void onEnable() {
        knownSpawners.clear();
        spawnerTypeCache.clear();
        super.onEnable();
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1687 == null) return;

        spawnerTypeCache.keySet().removeIf(pos -> {
            if (!mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) return true;
            class_2586 be = mc.field_1687.method_8321(pos);
            return !(be instanceof class_2636);
        });

        for (class_2818 chunk : BlockUtil.getLoadedChunks().toList()) {
            for (class_2338 pos : chunk.method_12021()) {
                class_2586 entity = mc.field_1687.method_8321(pos);
                if (entity == null) continue;

                if (entity instanceof class_2636 spawner) {
                    String mobName = "Mob";
                    try {
                        class_1297 renderedEntity = spawner.method_11390().method_8283(mc.field_1687, pos);
                        if (renderedEntity != null) {
                            mobName = renderedEntity.method_5864().method_5897().getString();
                            spawnerTypeCache.put(pos, mobName);
                        }
                    } catch (Exception ignored) {}

                    if (!spawnersNotify.getValue() && !spawnersSound.getValue()) continue;
                    if (!knownSpawners.contains(pos)) {
                        knownSpawners.add(pos);
                        notifySpawner(pos, mobName);
                    }
                }
            }
        }
    }

    private void notifySpawner(class_2338 pos, String name) {
        if (spawnersNotify.getValue()) {
            mc.field_1724.method_7353(class_2561.method_43470("§7[§bLC§7] §f" + name + " Spawner detected at §b" + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()), false);
        }

        if (spawnersSound.getValue()) {
            mc.field_1687.method_43128(mc.field_1724, mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321(),
                    class_3417.field_14627, class_3419.field_15248, 1.0F, 1.0F);
        }
    }

    private Matrix4f lastProjection = new Matrix4f();

    @EventListener
    public void onRender3D(Render3DEvent e) {
        lastProjection = new Matrix4f(e.matrix4f);
        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null || mc.field_1687 == null) return;
        
        class_243 camPos = cam.method_19326();
        float yaw = cam.method_19330();
        float pitch = cam.method_19329();

        Freecam freecam = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            camPos = new class_243(freecam.getInterpolatedX(e.tickDelta), freecam.getInterpolatedY(e.tickDelta), freecam.getInterpolatedZ(e.tickDelta));
            yaw = (float) freecam.getInterpolatedYaw(e.tickDelta);
            pitch = (float) freecam.getInterpolatedPitch(e.tickDelta);
        }

        class_4587 matrices = e.matrixStack;
        matrices.method_22903();

        
        matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw + 180.0F));
        matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        for (class_2818 chunk : BlockUtil.getLoadedChunks().toList()) {
            for (class_2338 pos : chunk.method_12021()) {
                class_2586 entity = mc.field_1687.method_8321(pos);
                if (entity == null) continue;
                
                Color c = getColor(entity);
                if (c.getAlpha() == 0) continue;

                RenderUtils.renderFilledBox(matrices, pos.method_10263() + 0.1f, pos.method_10264() + 0.05f, pos.method_10260() + 0.1f,
                        pos.method_10263() + 0.9f, pos.method_10264() + 0.85f, pos.method_10260() + 0.9f, c);
                
                if (tracers.getValue() && mc.field_1765 != null) {
                    RenderUtils.renderLine(matrices, new Color(c.getRed(), c.getGreen(), c.getBlue(), 255), mc.field_1765.method_17784(), new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5));
                }

                if (spawnerPillar.getValue() && entity instanceof class_2636) {
                    RenderUtils.renderFilledBox(matrices, pos.method_10263() + 0.1f, pos.method_10264() + 1.0f, pos.method_10260() + 0.1f,
                            pos.method_10263() + 0.9f, pos.method_10264() + pillarHeight.getValue(), pos.method_10260() + 0.9f, pillarColor.getValue());
                }
            }
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        matrices.method_22909();
    }

    @EventListener
    public void onRender2D(Render2DEvent e) {
        if (!spawnerNames.getValue() || mc.field_1687 == null || Fonts.FONT == null) return;

        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null) return;
        
        class_243 camPos = cam.method_19326();
        float yaw = cam.method_19330();
        float pitch = cam.method_19329();

        Freecam freecam = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            camPos = new class_243(freecam.getInterpolatedX(e.tickDelta), freecam.getInterpolatedY(e.tickDelta), freecam.getInterpolatedZ(e.tickDelta));
            yaw = (float) freecam.getInterpolatedYaw(e.tickDelta);
            pitch = (float) freecam.getInterpolatedPitch(e.tickDelta);
        }

        // Build a view matrix with the same rotation as the 3D render pass
        Matrix4f view = new Matrix4f()
            .rotateX((float) Math.toRadians(pitch))
            .rotateY((float) Math.toRadians(yaw + 180.0f))
            .translate(-(float)camPos.field_1352, -(float)camPos.field_1351, -(float)camPos.field_1350);

        Matrix4f vp = new Matrix4f(lastProjection).mul(view);

        float sw = mc.method_22683().method_4486();
        float sh = mc.method_22683().method_4502();

        for (Map.Entry<class_2338, String> entry : spawnerTypeCache.entrySet()) {
            class_2338 pos = entry.getKey();
            if (!mc.field_1687.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            if (!(mc.field_1687.method_8321(pos) instanceof class_2636)) continue;

            String mobType = entry.getValue();

            float wx = pos.method_10263() + 0.5f;
            float wy = pos.method_10264() + 1.6f;
            float wz = pos.method_10260() + 0.5f;

            Vector4f clip = vp.transform(new Vector4f(wx, wy, wz, 1.0f));
            if (clip.w <= 0) continue;

            float ndcX = clip.x / clip.w;
            float ndcY = clip.y / clip.w;
            if (ndcX < -1.05f || ndcX > 1.05f || ndcY < -1.05f || ndcY > 1.05f) continue;

            int sx = (int)(((ndcX + 1f) * 0.5f) * sw);
            int sy = (int)(((1f - ndcY) * 0.5f) * sh);

            String label = mobType + " Spawner";
            float globalScale = (float) nameSize.getValue();
            float textScale = (float) textSize.getValue();
            int rawW = Fonts.FONT.getStringWidth(label);
            int rawH = Fonts.FONT.getHeight();
            int padX = (int) bgPaddingX.getValue();
            int padY = (int) bgPaddingY.getValue();
            
            int bgW = rawW + padX * 2;
            int bgH = rawH + padY * 2;

            e.context.method_51448().method_22903();
            e.context.method_51448().method_46416(sx, sy, 0);
            e.context.method_51448().method_22905(globalScale, globalScale, 1.0f);

            // Draw background (unscaled by the text size)
            RenderUtils.renderRoundedQuad(e.context.method_51448(), spawnerNameBgColor.getValue(), -bgW / 2 - 1, -padY, bgW / 2 + 1, bgH - padY, 2.0, 6.0);

            // Draw Text (scaled)
            e.context.method_51448().method_22903();
            int textW = (int)(rawW * textScale);
            e.context.method_51448().method_46416(-textW / 2.0f, 0, 0);
            e.context.method_51448().method_22905(textScale, textScale, 1.0f);
            
            Fonts.FONT.drawString(e.context.method_51448(), label, 0, 0, spawnerNameTextColor.getValue().getRGB());
            e.context.method_51448().method_22909();
            
            e.context.method_51448().method_22909();
        }
    }

    private Color getColor(class_2586 e) {
        if (e instanceof class_2646 && chests.getValue()) return this.trappedChestColor.getValue();
        if (e instanceof class_2595 && chests.getValue()) return this.chestColor.getValue();
        if (e instanceof class_2611 && enderChests.getValue()) return this.enderChestColor.getValue();
        if (e instanceof class_2636 && spawners.getValue()) return this.spawnerColor.getValue();
        if (e instanceof class_2627 && shulkerBoxes.getValue()) return this.shulkerColor.getValue();
        if (e instanceof class_3866 && furnaces.getValue()) return this.furnaceColor.getValue();
        if (e instanceof class_3719 && barrels.getValue()) return this.barrelColor.getValue();
        if (e instanceof class_2605 && enchant.getValue()) return this.enchantColor.getValue();
        if (e instanceof class_2669 && pistons.getValue()) return this.pistonColor.getValue();
        
        return new Color(255, 255, 255, 0);
    }
}
