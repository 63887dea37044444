package it.optimizer.client.module;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.KeyEvent;
import it.optimizer.client.event.events.MouseButtonEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.modules.client.ChatMacro;
import it.optimizer.client.module.modules.client.Configs;
import it.optimizer.client.module.modules.client.SelfDestruct;
import it.optimizer.client.module.modules.client.Settings;
import it.optimizer.client.module.modules.combat.AimAssist;
import it.optimizer.client.module.modules.combat.AnchorMacro;
import it.optimizer.client.module.modules.combat.AutoCrystal;
import it.optimizer.client.module.modules.combat.AutoInventoryTotem;
import it.optimizer.client.module.modules.combat.AutoTotem;
import it.optimizer.client.module.modules.combat.DoubleAnchor;
import it.optimizer.client.module.modules.combat.ElytraSwap;
import it.optimizer.client.module.modules.combat.Hitbox;
import it.optimizer.client.module.modules.combat.HoverTotem;
import it.optimizer.client.module.modules.combat.MaceSwap;
import it.optimizer.client.module.modules.combat.ShieldBreaker;
import it.optimizer.client.module.modules.combat.StaticHitboxes;
import it.optimizer.client.module.modules.combat.TriggerBot;
import it.optimizer.client.module.modules.combat.WindPearlMacro;
import it.optimizer.client.module.modules.donut.ActivityDebug;
import it.optimizer.client.module.modules.donut.AutoBlazeRodMacro;
import it.optimizer.client.module.modules.donut.AutoSell;
import it.optimizer.client.module.modules.donut.AutoSpawnerSell;
import it.optimizer.client.module.modules.donut.FastHomeSet;
import it.optimizer.client.module.modules.donut.GrowthESP;
import it.optimizer.client.module.modules.donut.SpawnerProtect;
import it.optimizer.client.module.modules.donut.TpaMacro;
import it.optimizer.client.module.modules.misc.AntiTrap;
import it.optimizer.client.module.modules.misc.AuctionSniper;
import it.optimizer.client.module.modules.misc.AutoEat;
import it.optimizer.client.module.modules.misc.AutoFirework;
import it.optimizer.client.module.modules.misc.AutoLog;
import it.optimizer.client.module.modules.misc.AutoReconnect;
import it.optimizer.client.module.modules.misc.AutoTool;
import it.optimizer.client.module.modules.misc.AutoWalk;
import it.optimizer.client.module.modules.misc.CordSnapper;
import it.optimizer.client.module.modules.misc.ElytraGlide;
import it.optimizer.client.module.modules.misc.FastPlace;
import it.optimizer.client.module.modules.misc.FastXP;
import it.optimizer.client.module.modules.misc.FreeLook;
import it.optimizer.client.module.modules.misc.Freecam;
import it.optimizer.client.module.modules.misc.KeyPearl;
import it.optimizer.client.module.modules.misc.KeyWindCharge;
import it.optimizer.client.module.modules.misc.NameProtect;
import it.optimizer.client.module.modules.misc.NoJumpDelay;
import it.optimizer.client.module.modules.misc.Reconnect;
import it.optimizer.client.module.modules.misc.RegionMap;
import it.optimizer.client.module.modules.misc.SkinProtect;
import it.optimizer.client.module.modules.misc.Sprint;
import it.optimizer.client.module.modules.misc.WeatherNotifier;
import it.optimizer.client.module.modules.render.BedrockVoidESP;
import it.optimizer.client.module.modules.render.BlockESP;
import it.optimizer.client.module.modules.render.ChinaHat;
import it.optimizer.client.module.modules.render.ChunkFinder;
import it.optimizer.client.module.modules.render.Fullbright;
import it.optimizer.client.module.modules.render.HUD;
import it.optimizer.client.module.modules.render.ItemESP;
import it.optimizer.client.module.modules.render.JumpCircles;
import it.optimizer.client.module.modules.render.KeybindList;
import it.optimizer.client.module.modules.render.NameTags;
import it.optimizer.client.module.modules.render.PearlTrajectory;
import it.optimizer.client.module.modules.render.PlayerESP;
import it.optimizer.client.module.modules.render.PlayerRadar;
import it.optimizer.client.module.modules.render.SpawnerNames;
import it.optimizer.client.module.modules.render.SpotifyHud;
import it.optimizer.client.module.modules.render.StorageESP;
import it.optimizer.client.module.modules.render.Swing;
import it.optimizer.client.module.modules.render.TargetHUD;
import it.optimizer.client.module.modules.rig.FakePay;
import it.optimizer.client.module.modules.rig.FakePayments;
import it.optimizer.client.module.modules.rig.PaperRig;
import it.optimizer.client.module.modules.rig.RigFakeScoreboard;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModuleManager {

    private final List<Module> modules = new ArrayList<>();

    public ModuleManager() {
        modules.add(new AnchorMacro());
        modules.add(new AutoCrystal());
        modules.add(new AutoInventoryTotem());
        modules.add(new AutoTotem());
        modules.add(new DoubleAnchor());
        modules.add(new ElytraSwap());
        modules.add(new Hitbox());
        modules.add(new HoverTotem());
        modules.add(new MaceSwap());
        modules.add(new StaticHitboxes());
        modules.add(new ShieldBreaker());
        modules.add(new WindPearlMacro());
        modules.add(new KeyPearl());
        modules.add(new NoJumpDelay());
        modules.add(new FastXP());
        modules.add(new TriggerBot());
        modules.add(new AimAssist());

        modules.add(new AutoEat());
        modules.add(new AutoFirework());
        modules.add(new AutoTool());
        modules.add(new CordSnapper());
        modules.add(new ElytraGlide());
        modules.add(new FastPlace());
        modules.add(new Freecam());
        modules.add(new FreeLook());
        modules.add(new NameProtect());
        modules.add(new Swing());
        modules.add(new AutoWalk());
        modules.add(new WeatherNotifier());
        modules.add(new AutoReconnect());
        modules.add(new AutoLog());
        modules.add(new Reconnect());
        modules.add(new Sprint());
        modules.add(new KeyWindCharge());
        modules.add(new SkinProtect());
        modules.add(new AntiTrap());
        modules.add(new AuctionSniper());

        modules.add(new AutoBlazeRodMacro());
        modules.add(new TpaMacro());
        modules.add(new RegionMap());
        modules.add(new GrowthESP());
        modules.add(new FastHomeSet());
        modules.add(new ActivityDebug());
        modules.add(new AutoSell());
        modules.add(new AutoSpawnerSell());
        modules.add(new SpawnerProtect());

        modules.add(new RigFakeScoreboard());
        modules.add(new FakePayments());
        modules.add(new FakePay());
        modules.add(new PaperRig());

        modules.add(new Fullbright());
        modules.add(new HUD());
        modules.add(new KeybindList());
        modules.add(new PlayerESP());
        modules.add(new ItemESP());
        modules.add(new BedrockVoidESP());
        modules.add(new SpotifyHud());
        modules.add(new StorageESP());
        modules.add(new TargetHUD());
        modules.add(new PearlTrajectory());
        modules.add(new BlockESP());
        modules.add(new PlayerRadar());
        modules.add(new ChunkFinder());
        modules.add(new ChinaHat());
        modules.add(new JumpCircles());
        modules.add(new NameTags());
        modules.add(new SpawnerNames());

        modules.add(new ChatMacro());
        modules.add(new SelfDestruct());
        modules.add(new Settings());
        modules.add(new Configs());
    }

    public List<Module> getModules() {
        return modules;
    }

    public Module getModuleByName(String name) {
        return modules.stream().filter(module -> module.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Module> T getModuleByClass(Class<T> clazz) {
        return (T) modules.stream().filter(module -> module.getClass() == clazz).findFirst().orElse(null);
    }

    public List<Module> getModulesByCategory(Category category) {
        return modules.stream().filter(module -> module.getCategory() == category).toList();
    }

    @EventListener
    public void onKey(KeyEvent event) {
        if (event.action == GLFW.GLFW_PRESS) {
            for (Module module : modules) {
                if (module.getKeybind() == event.key) {
                    boolean isSettings = module instanceof Settings;
                    if (LarpClientClient.mc.field_1755 == null || isSettings) {
                        module.toggle();
                    }
                }
            }
        }
    }

    @EventListener
    public void onMouseButton(MouseButtonEvent event) {
        if (LarpClientClient.mc.field_1755 != null) return;
        if (event.action == GLFW.GLFW_PRESS) {
            for (Module module : modules) {
                if (module.getKeybind() == event.button) {
                    module.toggle();
                }
            }
        }
    }

    @EventListener
    public void onTick(TickEvent event) {
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onUpdate();
            }
        }
    }
}
