package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.Event;
import it.optimizer.client.event.events.*;
import it.optimizer.client.mixin.EntityRenderDispatcherMixin;
import it.optimizer.client.mixin.TextVisitFactoryMixin;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.combat.*;
import it.optimizer.client.module.modules.donut.ActivityDebug;
import it.optimizer.client.module.modules.donut.FastHomeSet;
import it.optimizer.client.module.modules.misc.*;
import it.optimizer.client.module.modules.rig.*;
import it.optimizer.client.module.setting.*;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import stub.GameStart;

/** The combat, misc, donut and rig modules, each driven as the game would drive it. */
class ModulesTest extends GameTest {
    @BeforeEach
    void clean() {
        mc.field_1761.actions.clear();
        mc.field_1690.field_1894.method_23481(false);
        mc.field_1690.field_1886.method_23481(false);
    }

    static <T extends Module> T mod(Class<T> type) { return LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(type); }

    static <E extends Event> E post(E e) {
        LarpClientClient.INSTANCE.getEventBus().post(e);
        return e;
    }

    static void ticks(int n) { for (int i = 0; i < n; i++) GameStart.tick(); }

    void hold(int slot, class_1792 item) { mc.field_1724.method_31548().method_5447(slot, new class_1799(item)); }

    int slot() { return mc.field_1724.method_31548().field_7545; }

    List<Object> used() { return actions("useItem").stream().map(class_636.Action::target).toList(); }

    List<String> chat() { return mc.field_1724.chat.stream().map(class_2561::getString).toList(); }

    class_742 player(String name, double x) {
        class_742 p = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), name));
        p.method_5814(x, 0, 0);
        mc.field_1687.addEntity(p);
        return p;
    }

    /** What ClientConnectionMixin does for a packet the network handler sends. */
    boolean send(class_2596<?> packet) {
        if (post(new PacketSendEvent(packet)).isCancelled()) return false;
        mc.method_1562().method_48296().method_10743(packet);
        return true;
    }

    @Test
    void windPearlMacroThrowsPearlThenWindChargeAfterDelayAndRestoresSlot() {
        hold(2, class_1802.field_8634);
        hold(5, class_1802.field_49098);
        Module m = on(WindPearlMacro.class);
        assertEquals(List.of(class_1802.field_8634), used());
        ticks(7);
        assertEquals(1, used().size());
        ticks(1);
        assertEquals(List.of(class_1802.field_8634, class_1802.field_49098), used());
        assertEquals(0, slot());
        assertFalse(m.isEnabled());
    }

    @Test
    void antiTrapCancelsOnlyAPlacementIntoYourSpace() {
        on(AntiTrap.class);
        hold(0, new class_1747(class_2246.field_10540));
        mc.field_1765 = new class_3965(new class_243(0.5, 0, 0.5), class_2350.field_11036, new class_2338(0, -1, 0), false);
        PreItemUseEvent e = post(new PreItemUseEvent(0));
        assertTrue(e.isCancelled());
        assertEquals(4, e.cooldown);
        mc.field_1765 = new class_3965(new class_243(3.5, 0, 0.5), class_2350.field_11036, new class_2338(3, -1, 0), false);
        assertFalse(post(new PreItemUseEvent(0)).isCancelled());
    }

    class_1799 listing(String name, String... lore) {
        class_1799 s = new class_1799(class_1802.field_8407).set(class_9334.CUSTOM_NAME, class_2561.method_43470(name));
        return s.set(class_9334.field_49632, new class_9290(java.util.Arrays.stream(lore).map(l -> (class_2561) class_2561.method_43470(l)).toList()));
    }

    void openChest(String title, class_1799... stacks) {
        class_1707 h = new class_1707(6, mc.field_1724.method_31548());
        for (int i = 0; i < stacks.length; i++) h.field_7761.get(i).method_7673(stacks[i]);
        mc.field_1724.field_7512 = h;
        mc.method_1507(new class_476(h, class_2561.method_43470(title)));
    }

    @Test
    void auctionSniperClicksFirstListingUnderMaxPriceThenConfirms() {
        Module m = on(AuctionSniper.class);
        ((NumberSetting) setting(m, "Max Price")).setValue(1000);
        ((NumberSetting) setting(m, "Delay (ms)")).setValue(0);
        openChest("Auction House", listing("Sword", "Buy it now", "Price: 5,000", "Amount: 10"), listing("Bow", "Price: 500"), listing("Axe", "Buy it now", "Price: 900"));
        GameStart.tick();
        openChest("Confirm Purchase", listing("Cancel"), listing("Confirm"));
        GameStart.tick();
        assertEquals(List.of(2, 1), actions("click").stream().map(class_636.Action::slot).toList());
    }

    @Test
    void autoFireworkBoostsWhileGlidingUnlessARocketBoosts() {
        on(AutoFirework.class);
        hold(3, class_1802.field_8639);
        mc.field_1724.gliding = true;
        ticks(6);
        assertEquals(List.of(class_1802.field_8639), used());
        assertEquals(0, slot());
        mc.field_1687.addEntity(new class_1671(mc.field_1687, mc.field_1724));
        ticks(30);
        assertEquals(1, used().size());
    }

    @Test
    void autoLogDisconnectsForAStrangerNotAFriend() {
        Module m = on(AutoLog.class);
        ((PlayerListSetting) setting(m, "Whitelist")).addPlayer("Friend");
        class_2535 conn = mc.method_1562().method_48296();
        player("Friend", 5);
        GameStart.tick();
        assertNull(conn.disconnectReason);
        player("Stranger", 20);
        GameStart.tick();
        assertTrue(conn.disconnectReason.getString().contains("Player Stranger was detect nearby"));
        assertFalse(m.isEnabled());
    }

    @Test
    void autoReconnectRejoinsTheLastServerAfterDelayOnce() throws Exception {
        ((NumberSetting) setting(on(AutoReconnect.class), "Delay (s)")).setValue(1);
        int joins = mc.connections.size();
        post(new PacketReceiveEvent(new class_2661()));
        mc.method_1562().method_48296().method_10747(class_2561.method_43470("Kicked"));
        GameStart.tick();
        assertEquals(joins, mc.connections.size());
        Thread.sleep(1050);
        ticks(2);
        assertEquals(joins + 1, mc.connections.size());
        assertEquals("localhost", mc.connections.get(joins).host());
        assertNotNull(mc.field_1724);
    }

    @Test
    void autoToolSelectsTheFastestToolOnlyWhileMining() {
        on(AutoTool.class);
        hold(1, new class_1792().tool(2, class_2246.field_10340));
        hold(4, new class_1792().tool(8, class_2246.field_10340));
        post(new AttackBlockEvent(new class_2338(0, -1, 0), class_2350.field_11036));
        assertEquals(0, slot());
        mc.field_1690.field_1886.method_23481(true);
        post(new AttackBlockEvent(new class_2338(0, -1, 0), class_2350.field_11036));
        assertEquals(4, slot());
    }

    @Test
    void elytraGlideJumpsThenBoostsWithTheFirework() {
        on(ElytraGlide.class);
        hold(0, class_1802.field_8639);
        mc.field_1724.method_31548().armor[class_1304.field_6174.method_5927()] = new class_1799(class_1802.field_8833);
        post(new PreItemUseEvent(0));
        GameStart.tick();
        assertTrue(mc.field_1690.field_1903.method_1434());
        GameStart.tick();
        assertFalse(mc.field_1690.field_1903.method_1434());
        mc.field_1724.onGround = false; // the jump lifted off
        ticks(2);
        assertTrue(used().isEmpty());
        GameStart.tick();
        assertEquals(List.of(class_1802.field_8639), used());
    }

    @Test
    void fastXpZeroesTheCooldownOnlyForXpBottles() {
        on(FastXP.class);
        assertEquals(4, post(new PostItemUseEvent(4)).cooldown);
        hold(0, class_1802.field_8287);
        assertEquals(0, post(new PostItemUseEvent(4)).cooldown);
    }

    @Test
    void freeLookKeyTurnsTheCameraNotThePlayer() {
        FreeLook m = on(FreeLook.class);
        mc.field_1724.method_36456(30);
        GLFW.setPressed(GLFW.GLFW_KEY_LEFT_ALT, false, true);
        GameStart.tick();
        assertEquals(class_5498.field_26665, mc.field_1690.method_31044());
        m.applyMouseDelta(100, 0);
        assertEquals(45, FreeLook.cameraYaw, 1e-4);
        assertEquals(30, mc.field_1724.method_36454());
        GLFW.setPressed(GLFW.GLFW_KEY_LEFT_ALT, false, false);
        GameStart.tick();
        assertEquals(class_5498.field_26664, mc.field_1690.method_31044());
    }

    @Test
    void keyWindChargeThrowsOnItsKeyAndSwitchesBack() {
        ((BindSetting) setting(on(KeyWindCharge.class), "Activate Key")).setValue('G');
        hold(6, class_1802.field_49098);
        GLFW.setPressed('G', false, true);
        GameStart.tick();
        GLFW.setPressed('G', false, false);
        assertEquals(6, actions("useItem").get(0).slot());
        assertEquals(List.of(class_1802.field_49098), used());
        assertEquals(0, slot());
    }

    @Test
    void nameProtectReplacesTheSessionNameOnlyWhileOn() throws Exception {
        Method adjust = TextVisitFactoryMixin.class.getDeclaredMethod("adjustText", String.class);
        adjust.setAccessible(true);
        assertEquals("Hi Player", adjust.invoke(null, "Hi Player"));
        ((StringSetting) setting(on(NameProtect.class), "Fake Name")).setValue("Alex");
        assertEquals("Hi Alex", adjust.invoke(null, "Hi Player"));
    }

    @Test
    void noJumpDelayClearsTheJumpCooldown() {
        on(NoJumpDelay.class);
        mc.field_1724.field_6228 = 10;
        GameStart.tick();
        assertEquals(0, mc.field_1724.field_6228);
    }

    @Test
    void reconnectRejoinsOrSaysThereIsNoServer() {
        class_2535 old = mc.method_1562().method_48296();
        Module m = on(Reconnect.class);
        assertNotNull(old.disconnectReason);
        assertNull(mc.method_1562().method_48296().disconnectReason);
        assertEquals("localhost", mc.connections.get(mc.connections.size() - 1).host());
        assertFalse(m.isEnabled());
        mc.connect(class_639.method_2950("localhost"), null); // a world with no server entry
        on(Reconnect.class);
        assertTrue(chat().get(0).endsWith("You are not on a server!"));
        assertFalse(m.isEnabled());
    }

    @Test
    void weatherNotifierReportsRainAndClearOnly() {
        on(WeatherNotifier.class);
        post(new PacketReceiveEvent(new class_2668(class_2668.field_25646)));
        assertEquals(1, chat().size());
        assertTrue(chat().get(0).endsWith("It started raining!"));
        post(new PacketReceiveEvent(new class_2668(class_2668.field_25647)));
        assertEquals(2, chat().size());
        assertTrue(chat().get(1).endsWith("Weather cleared!"));
        post(new PacketReceiveEvent(new class_2668(new class_2668.class_5402(7))));
        assertEquals(2, chat().size());
    }

    @Test
    void activityDebugMarksMobDenseChunksWithoutPlayers() {
        on(ActivityDebug.class);
        mc.field_1724.method_36456(180);
        for (int i = 0; i < 3; i++) {
            class_1308 mob = new class_1308(class_1299.ZOMBIE, mc.field_1687);
            mob.method_5814(20 + i, 0, 20);
            mc.field_1687.addEntity(mob);
            class_1308 guarded = new class_1308(class_1299.ZOMBIE, mc.field_1687);
            guarded.method_5814(-20, 0, 20 + i);
            mc.field_1687.addEntity(guarded);
        }
        player("Other", -20).method_5814(-20, 0, 20);
        GameStart.tick();
        RenderLog.clear();
        GameStart.frame(1);
        class_243 cam = it.optimizer.client.utils.RenderUtils.getCameraPos();
        List<String> corners = RenderLog.MESHES.stream().filter(x -> x.mode() == class_293.class_5596.field_27382).map(x -> {
            RenderLog.Vertex v = x.vertices().stream().min(java.util.Comparator.comparingDouble(w -> w.x() + w.y() + w.z())).orElseThrow();
            return Math.round(cam.field_1352 + v.x()) + "," + Math.round(cam.field_1351 + v.y()) + "," + Math.round(cam.field_1350 + v.z());
        }).sorted().toList();
        assertEquals(List.of("16,63,16", "16,63,32", "32,63,16", "32,63,32"), corners);
    }

    @Test
    void fastHomeSetDeletesThenSetsTheHomeTenTicksLater() {
        Module m = on(FastHomeSet.class);
        ticks(10);
        List<class_2596<?>> sent = mc.method_1562().method_48296().sent;
        assertEquals(List.of(new class_7472("delhome 1")), sent);
        GameStart.tick();
        assertEquals(List.of(new class_7472("delhome 1"), new class_7472("sethome 1")), sent);
        assertFalse(m.isEnabled());
    }

    @Test
    void fakePayKeepsPayFromTheServerAndShowsItPaid() {
        on(FakePay.class);
        RigFakeScoreboard board = on(RigFakeScoreboard.class);
        assertFalse(send(new class_2797("/pay Bob 500")));
        assertTrue(chat().get(0).contains("Amount must be between 1k and 1t"));
        assertFalse(send(new class_7472("pay Bob 1b")));
        assertEquals("You paid Bob $1B.", mc.field_1724.overlay.get(0).getString());
        assertEquals(List.of(class_3417.field_14627), mc.field_1687.sounds);
        assertEquals("1B", ((StringSetting) setting(board, "Money")).getValue());
        assertTrue(send(new class_7472("spawn")));
        assertEquals(List.of(new class_7472("spawn")), mc.method_1562().method_48296().sent);
    }

    @Test
    void fakePaymentsShowsAPaymentEveryFixedDelay() {
        ((NumberSetting) setting(mod(FakePayments.class), "Fixed Delay (s)")).setValue(1);
        on(FakePayments.class);
        ticks(19);
        assertTrue(mc.field_1724.overlay.isEmpty());
        GameStart.tick();
        assertTrue(mc.field_1724.overlay.get(0).getString().matches("\\.?SamplePlayer\\d\\d paid you \\$\\d+[KM]\\."));
    }

    @Test
    void fakeScoreboardShowsItsLinesAndGivesTheServerBoardBack() {
        class_269 sb = mc.field_1687.method_8428();
        class_266 server = sb.method_1168("server", null, class_2561.method_43470("Server"), null, false, null);
        sb.method_1158(class_8646.field_45157, server);
        Module m = on(RigFakeScoreboard.class);
        assertEquals("larpclient_rig", sb.method_1189(class_8646.field_45157).name);
        assertEquals("$ Money: 2B", sb.method_1164("\u00a71").method_1144().getString());
        m.setEnabled(false);
        assertEquals(server, sb.method_1189(class_8646.field_45157));
        assertNull(sb.method_1153("larprig_team_1"));

        // Turned on before a world is joined, as a saved profile does at start
        class_638 world = mc.field_1687;
        mc.field_1687 = null;
        m.setEnabled(true);
        mc.field_1687 = world;
        GameStart.tick();
        assertEquals("larpclient_rig", sb.method_1189(class_8646.field_45157).name);
        m.setEnabled(false);
        assertEquals(server, sb.method_1189(class_8646.field_45157));
    }

    @Test
    void hitboxWidensTheDrawnBoxAndOtherPlayersTargetingMargin() throws Exception {
        Method draw = EntityRenderDispatcherMixin.class.getDeclaredMethod("onRenderHitboxEditBox", class_238.class);
        draw.setAccessible(true);
        Module m = on(Hitbox.class);
        assertEquals(-0.5, ((class_238) draw.invoke(null, new class_238(0, 0, 0, 1, 1, 1))).field_1323);
        ((BooleanSetting) setting(m, "Enable Render")).setValue(false);
        assertEquals(0, ((class_238) draw.invoke(null, new class_238(0, 0, 0, 1, 1, 1))).field_1323);
        CallbackInfoReturnable<Float> other = new CallbackInfoReturnable<>("method_5871", true), self = new CallbackInfoReturnable<>("method_5871", true);
        post(new TargetMarginEvent(player("Bob", 3), other));
        post(new TargetMarginEvent(mc.field_1724, self));
        assertEquals(0.5f, other.getReturnValue());
        assertFalse(self.isCancelled());
    }

    @Test
    void triggerBotHitsTheCrosshairTargetWithinDistanceWeaponKindsAndCooldown() {
        TriggerBot m = on(TriggerBot.class);
        mc.field_1692 = player("Far", 5);
        GameStart.tick();
        class_742 bob = player("Bob", 3);
        mc.field_1692 = bob;
        ticks(2);
        assertEquals(List.of(bob), actions("attack").stream().map(class_636.Action::target).toList());
        assertEquals(1, mc.field_1724.swings);
        ticks(10);
        assertEquals(2, actions("attack").size());
        m.onlyWithWeapon.setValue(true);
        ticks(10);
        assertEquals(2, actions("attack").size());
        hold(0, new class_1829());
        GameStart.tick();
        assertEquals(3, actions("attack").size());
        m.mobs.setValue(false);
        mc.field_1724.lastAttackTicks = 100;
        mc.field_1692 = new class_1308(class_1299.ZOMBIE, mc.field_1687);
        GameStart.tick();
        assertEquals(3, actions("attack").size());
    }

    @Test
    void autoWalkHoldsForwardAndSprintSprintsUnlessSneakingOrUsing() {
        on(AutoWalk.class);
        on(Sprint.class);
        GameStart.tick();
        assertTrue(mc.field_1690.field_1894.method_1434());
        assertTrue(mc.field_1724.sprinting);
        mc.field_1724.method_5728(false);
        mc.field_1724.sneaking = true;
        GameStart.tick();
        assertFalse(mc.field_1724.sprinting);
        mc.field_1724.sneaking = false;
        mc.field_1724.activeHand = class_1268.field_5808;
        GameStart.tick();
        assertFalse(mc.field_1724.sprinting);
        mod(AutoWalk.class).setEnabled(false);
        assertFalse(mc.field_1690.field_1894.method_1434());
    }

    @Test
    void staticHitboxesFixOtherPlayersBoxWhateverThePose() {
        on(StaticHitboxes.class);
        StaticHitboxes.width.setValue(1);
        StaticHitboxes.height.setValue(3);
        class_742 bob = player("Bob", 3);
        bob.pose = class_4050.CROUCHING;
        bob.height = 1.5f;
        post(new TargetPoseEvent(bob, new CallbackInfoReturnable<>("method_18376", true)));
        post(new TargetPoseEvent(mc.field_1724, new CallbackInfoReturnable<>("method_18376", true)));
        class_238 box = bob.method_5829();
        assertEquals(List.of(2.5, 0.0, 3.5, 3.0), List.of(box.field_1323, box.field_1322, box.field_1320, box.field_1325));
        assertEquals(1.8, mc.field_1724.method_5829().field_1325, 1e-6);
        StaticHitboxes.width.setValue(0.6);
        StaticHitboxes.height.setValue(1.8);
    }
}
