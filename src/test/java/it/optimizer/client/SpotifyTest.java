/*
 * Tests the SpotifyHud module against a local SpotifyServer whose base address replaces the
 * accounts, API and lyrics hosts through system properties. Each test gets a fresh server and
 * takes the module from the client's module manager, and teardown switches the module off and
 * closes the server. Helpers fill in the module's settings, tick the game, follow the address the
 * client opened in a browser, and draw frames until the drawn glyph texts pass a check. Assertions
 * read the RenderLog, the texture manager, the player's chat and the server's log of request
 * paths.
 */
package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import it.optimizer.client.module.modules.render.SpotifyHud;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.SpotifyAPI;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.RenderLog;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stub.GameStart;
import stub.SpotifyServer;

class SpotifyTest extends GameTest {
    private SpotifyServer spotify;
    private SpotifyHud hud;

    @BeforeEach
    void startSpotify() throws Exception {
        spotify = new SpotifyServer("app", "secret");
        // All three hosts point at the one server, and they are set before the module is enabled,
        // so every request the module makes in a test reaches this server.
        for (String p : new String[]{"spotify.accounts", "spotify.api", "spotify.lyrics"}) System.setProperty(p, spotify.base());
        hud = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(SpotifyHud.class);
    }

    @AfterEach
    void stopSpotify() {
        // The module belongs to the shared client, so it is switched off here and each test turns
        // it on itself.
        hud.setEnabled(false);
        spotify.close();
    }

    private Setting setting(String name) {
        return setting(hud, name);
    }

    /** Enters the app's credentials, enables the module and clicks Login; returns the address the browser was sent to. */
    private String login(String secret) {
        ((StringSetting) setting("Client ID")).setValue("app");
        ((StringSetting) setting("Client Secret")).setValue(secret);
        hud.setEnabled(true);
        ((BooleanSetting) setting("Login (Click)")).setValue(true);
        // One tick lets the module act on the Login click before the opened addresses are read.
        GameStart.tick();
        List<Object> opened = class_156.method_668().opened;
        // Only the newest opened address counts, so addresses opened in earlier tests don't
        // matter.
        return (String) opened.get(opened.size() - 1);
    }

    /** A browser visit that follows redirects; the page text, or null when the connection ends without a page. */
    private static String browse(String address) {
        try (var in = new URL(address).openStream()) {
            return new String(in.readAllBytes());
        } catch (IOException e) {
            // The wrong-secret test relies on this null when the connection ends without a page.
            return null;
        }
    }

    private List<String> chat() {
        return mc.field_1724.chat.stream().map(t -> t.getString()).toList();
    }

    /** Enables the module with a refresh token the service knows. */
    private void enableLoggedIn() {
        ((StringSetting) setting("Client ID")).setValue("app");
        ((StringSetting) setting("Client Secret")).setValue("secret");
        ((StringSetting) setting("Refresh Token")).setValue(spotify.refreshToken());
        hud.setEnabled(true);
    }

    /** Ticks and draws frames until the glyph texts of a frame pass the check; returns them. */
    private List<String> frameUntil(Predicate<List<String>> done) throws Exception {
        // With 300 tries and a 20 ms pause after each, the wait lasts at least six seconds before
        // the test fails.
        for (int i = 0; i < 300; i++) {
            GameStart.tick();
            // The log is cleared before each frame, so the texts checked come from that frame
            // only.
            RenderLog.clear();
            GameStart.frame(1);
            List<String> texts = glyphTexts();
            if (done.test(texts)) return texts;
            Thread.sleep(20);
        }
        // fail throws, so the return below is never reached.
        fail("not drawn: " + glyphTexts());
        return null;
    }

    @Test
    void loginOpensTheAuthorizePageAndTheCallbackLogsTheModuleIn() throws Exception {
        String address = login("secret");
        assertTrue(address.startsWith(spotify.base() + "/authorize?"), address);
        // Following redirects leads from the authorize page to the client's callback, whose page
        // text is the success message.
        assertEquals("Login successful! You can close this tab and check Minecraft.", browse(address));
        String token = ((StringSetting) setting("Refresh Token")).getValue();
        assertTrue(chat().stream().anyMatch(l -> l.endsWith("Spotify login successful!")), chat().toString());
        // The stored token is one the service accepts, and the module polls without being enabled again.
        spotify.track = new SpotifyServer.Track("Song", List.of("Artist"), "Album", 1000, 0, true);
        // A new SpotifyAPI built only from the stored token can read the current track, so the
        // token was saved.
        assertNotNull(new SpotifyAPI("app", "secret", token).getCurrentlyPlaying());
        frameUntil(t -> t.contains("Song"));
    }

    @Test
    void aWrongClientSecretIsRefusedAndNothingIsStored() {
        // With the wrong secret the callback ends the connection without a page, and the refresh
        // token stays empty.
        assertNull(browse(login("wrong")));
        assertEquals("", ((StringSetting) setting("Refresh Token")).getValue());
        assertTrue(chat().stream().anyMatch(l -> l.endsWith("Spotify login failed.")), chat().toString());
    }

    @Test
    void theCardShowsTheTrackItsArtAndTheCurrentLyricLine() throws Exception {
        spotify.track = new SpotifyServer.Track("Song A", List.of("Artist A", "Artist B"), "Album A", 180000, 60000, true);
        // The track is at 60000 ms, which is 01:00. The last line at or before that time is "Now
        // line" at 00:50, so "Now line" and the following "Later line" are drawn, and "Old line"
        // is not.
        spotify.lyrics = "[00:10.00]Old line\n[00:50.00]Now line\n[02:00.00]Later line";
        ((BooleanSetting) setting("Show Lyrics")).setValue(true);
        enableLoggedIn();
        // The check also waits for a texture, since the cover art is drawn only once its download
        // has finished.
        List<String> texts = frameUntil(t -> t.contains("Now line") && !RenderLog.TEXTURES.isEmpty());
        assertTrue(texts.containsAll(List.of("Song A", "Artist A", "Album A", "Later line")), texts.toString());
        assertFalse(texts.contains("Old line"), texts.toString());
        // The art is registered under its own id and drawn on the card.
        class_2960 art = (class_2960) RenderLog.TEXTURES.get(0).id();
        assertTrue(mc.method_1531().textures.containsKey(art));
        assertTrue(art.toString().startsWith("larpclient:spotify_art_"), art.toString());

        // A lyrics fetch on a pool thread leaves the drawn map to the client thread.
        Field f = SpotifyHud.class.getDeclaredField("lyricsMap");
        f.setAccessible(true);
        Map<?, ?> lyrics = (Map<?, ?>) f.get(hud);
        // The pollLyrics method is called through reflection on a thread of the test's own,
        // standing for a fetch that runs off the client thread.
        Method poll = SpotifyHud.class.getDeclaredMethod("pollLyrics", String.class, String.class);
        poll.setAccessible(true);
        Thread fetch = new Thread(() -> {
            try {
                poll.invoke(hud, "Song B", "Artist B");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        fetch.start();
        fetch.join();
        // The fetch has finished, yet the map still holds the three lines of Song A, so the fetch
        // did not change it directly.
        assertEquals(3, lyrics.size());
        GameStart.tick();
        // The change is applied on the next client tick.
        assertTrue(lyrics.isEmpty()); // Song B has no lyrics
    }

    @Test
    void nothingPlayingShowsNoCardUntilATrackStarts() throws Exception {
        enableLoggedIn();
        // No track is set, so once a currently-playing request has been served, the next frame
        // should draw no text.
        frameUntil(t -> spotify.requests.contains("/v1/me/player/currently-playing"));
        GameStart.tick();
        RenderLog.clear();
        GameStart.frame(1);
        assertEquals(List.of(), glyphTexts());
        spotify.track = new SpotifyServer.Track("Song B", List.of("Artist B"), "Album B", 180000, 0, true);
        frameUntil(t -> t.contains("Song B"));

        // A second cover replaces the first and is fetched once, however many polls follow.
        spotify.track = new SpotifyServer.Track("Song C", List.of("Artist C"), "Album C", 180000, 0, true);
        // covers counts requests for /art.png, so this waits until the second track's cover has
        // been downloaded.
        frameUntil(t -> t.contains("Song C") && covers() == 2);
        // Each pass waits for at least one more player request, which makes three or more further
        // polls of the same track.
        for (int i = 0; i < 3; i++) {
            long seen = polls();
            frameUntil(t -> polls() > seen);
        }
        // The pause lets any late cover download reach the server before the count is checked.
        Thread.sleep(200);
        assertEquals(2, covers());
    }

    private long covers() {
        return spotify.requests.stream().filter("/art.png"::equals).count();
    }

    private long polls() {
        return spotify.requests.stream().filter(r -> r.startsWith("/v1/me/player")).count();
    }
}
