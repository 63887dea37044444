/*
 * Shows the currently playing Spotify track as a movable HUD card, with optional cover art, album,
 * progress bar and time-synced lyrics. Every 40 ticks onTick hands pollSpotify to a two-thread
 * executor. pollSpotify reads the track through SpotifyAPI into volatile fields, and starts lyric
 * and cover downloads on the same executor when the track or cover URL changes. The lyrics map and
 * the cover texture are handed back through mc.execute, and both onRender2D and renderDummy draw
 * through drawCard. Login runs a one-shot local HTTP server that turns the callback code into a
 * refresh token; pollSpotify does nothing until onEnable has built the api.
 */
package it.optimizer.client.module.modules.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.gui.screen.EditHudScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.StringSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.SpotifyAPI;
import it.optimizer.client.utils.Utils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public final class SpotifyHud extends it.optimizer.client.module.Module implements HudModule {
    private final StringSetting clientId = new StringSetting("Client ID", "");
    private final StringSetting clientSecret = new StringSetting("Client Secret", "");
    /**
     * Filled in by the login callback, but read only in onEnable, so a new token takes effect the
     * next time the module is enabled.
     */
    private final StringSetting refreshToken = new StringSetting("Refresh Token", "");
    private final BooleanSetting login = new BooleanSetting("Login (Click)", false);
    private final BooleanSetting showArt = new BooleanSetting("Show Art", true);
    private final BooleanSetting showAlbum = new BooleanSetting("Show Album", true);
    private final BooleanSetting showProgress = new BooleanSetting("Show Progress", true);
    private final BooleanSetting showLyrics = new BooleanSetting("Show Lyrics", false);
    /**
     * Sets how many lyric rows are drawn under the card; drawCard's lyrics box and getHeight both
     * size from it.
     */
    private final NumberSetting lyricsLines = new NumberSetting("Lyrics Lines", 1, 5, 3, 1);
    /**
     * Position and scale are hidden from the settings list and are written through setPos and
     * updateSize.
     */
    private final NumberSetting xPos = (NumberSetting) new NumberSetting("X", 0, 1400, 20, 1).setVisible(false);
    private final NumberSetting yPos = (NumberSetting) new NumberSetting("Y", 0, 800, 20, 1).setVisible(false);
    private final NumberSetting size = (NumberSetting) new NumberSetting("Size", 0.5, 2.0, 1.0, 0.05).setVisible(false);
    private final ButtonSetting changePositions = new ButtonSetting("Change Position/Size", () ->
            mc.method_1507(new EditHudScreen()));

    /**
     * Written by pollSpotify on an executor thread and read each frame by the renderer; volatile
     * so the renderer sees each new value.
     */
    private volatile String title = "";
    private volatile String artist = "";
    private volatile String album = "";
    private volatile boolean playing = false;
    private volatile long positionMs = 0;
    private volatile long durationMs = 0;
    /**
     * Wall-clock time of the last successful poll; drawCard adds the time since then to positionMs
     * while playing.
     */
    private volatile long lastPollMs = 0;
    /**
     * Maps a lyric's start time in milliseconds to its text, kept sorted so drawCard can find the
     * current line with floorEntry.
     */
    private TreeMap<Long, String> lyricsMap = new TreeMap<>();

    private class_2960 artIdentifier = null;
    private volatile boolean artLoaded = false;
    private volatile String lastArtUrl = "";
    /**
     * True while a cover download is in flight; downloadArt claims it with getAndSet, so only one
     * download runs at a time.
     */
    private final AtomicBoolean artPending = new AtomicBoolean(false);

    private SpotifyAPI api;
    /**
     * Shared by polls, lyric lookups and cover downloads, so at most two of these run at once.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private HttpServer authServer;

    /**
     * Pixel size of the loaded cover, which drawCard scales to the 54-pixel cover box.
     */
    private volatile int artWidth = 64, artHeight = 64;

    public SpotifyHud() {
        super("SpotifyHud (API)", "Displays Spotify info using Dev API.", -1, Category.RENDER);
        addSettings(changePositions, clientId, clientSecret, refreshToken, login,
                showArt, showAlbum, showProgress, showLyrics, lyricsLines, xPos, yPos, size);
        clientId.setValue("");
        clientSecret.setValue("");
        refreshToken.setValue("");
    }

    @Override
    public void onEnable() {
        // The api takes the credentials as they are at this moment; changing them later needs a
        // disable and enable to apply.
        api = new SpotifyAPI(clientId.getValue(), clientSecret.getValue(), refreshToken.getValue());
    }

    @Override
    public void onDisable() {
        stopAuthServer();
        title = "";
        artist = "";
        playing = false;
        positionMs = 0;
        durationMs = 0;
        lyricsMap.clear();
        // Re-arms the cover download, so the cover is fetched again after a re-enable.
        lastArtUrl = "";
        clearArt();
    }

    /**
     * Acts only when a texture is registered: it hands the identifier to
     * mc.method_1531().method_4615 and resets artLoaded, so drawCard falls back to the
     * placeholder.
     */
    private void clearArt() {
        if (mc != null && artIdentifier != null) {
            mc.method_1531().method_4615(artIdentifier);
            artIdentifier = null;
            artLoaded = false;
        }
    }

    @Override
    public void onUpdate() {
        // The login setting works as a button: it is reset at once, so one click starts one login.
        if (login.getValue()) {
            login.setValue(false);
            startLogin();
        }
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1724 == null) return;
        // Polls only on ticks where field_6012 is a multiple of 40; the request runs on the
        // executor, so the tick thread does not wait on the network.
        if (mc.field_1724.field_6012 % 40 == 0) executor.submit(this::pollSpotify);
    }

    private void startLogin() {
        // Without a client ID no authorization URL can be built, so login stops here.
        if (clientId.getValue().isEmpty()) {
            Utils.chatLog("§cClient ID is empty!");
            return;
        }
        Utils.chatLog("Opening browser for Spotify login...");
        class_156.method_668().method_670(SpotifyAPI.getAuthUrl(clientId.getValue()));
        startAuthServer();
    }

    private void startAuthServer() {
        // Any server left from an earlier attempt is stopped first, so the port is free to bind
        // again.
        stopAuthServer();
        try {
            // Binds to loopback port 8888; the browser is sent back to the /callback path with the
            // authorization code.
            authServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 8888), 0);
            authServer.createContext("/callback", exchange -> {
                String query = exchange.getRequestURI().getQuery();
                if (query != null && query.contains("code=")) {
                    // Takes the text after the first code= up to the next &, e.g. code=abc&state=x
                    // gives abc.
                    String code = query.split("code=")[1].split("&")[0];
                    // Exchanges the code for a refresh token through the api; null means the
                    // exchange failed.
                    String token = api.getRefreshTokenFromCode(code);
                    if (token != null) {
                        refreshToken.setValue(token);
                        Utils.chatLog("§aSpotify login successful!");
                        String response = "Login successful! You can close this tab and check Minecraft.";
                        // The length sent is the string's char count, which equals its byte count
                        // because the message is plain ASCII.
                        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, response.length());
                        exchange.getResponseBody().write(response.getBytes());
                    } else {
                        Utils.chatLog("§cSpotify login failed.");
                    }
                }
                exchange.close();
                // The server handles one callback and then shuts itself down.
                stopAuthServer();
            });
            authServer.start();
            Utils.chatLog("Waiting for callback...");
        } catch (Exception e) {
            Utils.chatLog("§cFailed to start server: " + e.getMessage());
        }
    }

    private void stopAuthServer() {
        if (authServer != null) {
            authServer.stop(0);
            authServer = null;
        }
    }

    private void pollSpotify() {
        if (api == null) return;
        JsonObject json = api.getCurrentlyPlaying();
        // With no track, playing is cleared but the title and other text are kept, so the card
        // stays up with its progress frozen at the last polled position.
        if (json == null || !json.has("item") || json.get("item").isJsonNull()) {
            playing = false;
            return;
        }
        // A missing or mistyped field ends the rest of this update silently; fields already
        // assigned keep their new values.
        try {
            JsonObject item = json.getAsJsonObject("item");
            String newTitle = item.get("name").getAsString();
            String newArtist = "";
            JsonArray artists = item.getAsJsonArray("artists");
            // Only the first listed artist is shown; an empty list leaves the artist blank.
            if (artists.size() > 0) newArtist = artists.get(0).getAsJsonObject().get("name").getAsString();

            // Lyrics are fetched only when the title or artist changes, and only if Show Lyrics is
            // on at that moment.
            if (!newTitle.equals(title) || !newArtist.equals(artist)) {
                title = newTitle;
                artist = newArtist;
                if (showLyrics.getValue()) executor.submit(() -> pollLyrics(title, artist));
            }

            album = item.getAsJsonObject("album").get("name").getAsString();
            playing = json.get("is_playing").getAsBoolean();
            positionMs = json.get("progress_ms").getAsLong();
            durationMs = item.get("duration_ms").getAsLong();
            // Stamped right after the position, so drawCard can extrapolate from this poll.
            lastPollMs = System.currentTimeMillis();

            if (showArt.getValue()) {
                JsonArray images = item.getAsJsonObject("album").getAsJsonArray("images");
                if (images.size() > 0) {
                    String url = images.get(0).getAsJsonObject().get("url").getAsString();
                    // A cover is downloaded only when its URL differs from the last one, so the
                    // same album art is not fetched on every poll.
                    if (!url.equals(lastArtUrl)) {
                        lastArtUrl = url;
                        downloadArt(url);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    private void pollLyrics(String track, String artist) {
        // A track with no synced lyrics leaves the map empty, and the lyrics box is then not
        // drawn. The map is changed only on the client thread, which the render code reads it on.
        mc.execute(lyricsMap::clear);
        try {
            // The base URL comes from the spotify.lyrics system property when it is set; artist
            // and track are URL-encoded as query parameters.
            String url = System.getProperty("spotify.lyrics", "https://lrclib.net") + "/api/get?artist_name=" + URLEncoder.encode(artist, "UTF-8") + "&track_name=" + URLEncoder.encode(track, "UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("User-Agent", "LarpClient/1.0");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JsonObject json;
                try (InputStreamReader in = new InputStreamReader(conn.getInputStream())) {
                    json = JsonParser.parseReader(in).getAsJsonObject();
                }
                // Only synced lyrics are used; a response without them leaves the map as cleared
                // above.
                if (json.has("syncedLyrics") && !json.get("syncedLyrics").isJsonNull()) {
                    String synced = json.get("syncedLyrics").getAsString();
                    TreeMap<Long, String> newMap = new TreeMap<>();
                    for (String line : synced.split("\n")) {
                        // Lines look like [mm:ss.xx] text; a line without a bracketed time is
                        // skipped.
                        if (line.startsWith("[") && line.contains("]")) {
                            String timeStr = line.substring(1, line.indexOf("]"));
                            String lyric = line.substring(line.indexOf("]") + 1).trim();
                            try {
                                String[] parts = timeStr.split(":");
                                // Minutes and seconds become milliseconds, e.g. [01:23.45] gives
                                // 60000 + 23450 = 83450; a tag that fails to parse is skipped by
                                // the catch below.
                                long time = (long)((Double.parseDouble(parts[0]) * 60 * 1000) + (Double.parseDouble(parts[1]) * 1000));
                                newMap.put(time, lyric);
                            } catch (Exception ignored) {}
                        }
                    }
                    // The new map replaces the old one on the client thread, so the render code
                    // does not see a half-filled map.
                    mc.execute(() -> {
                        lyricsMap.clear();
                        lyricsMap.putAll(newMap);
                    });
                }
            }
        } catch (Exception ignored) {}
    }

    private void downloadArt(String url) {
        // If a download is already pending this call returns at once; otherwise it claims the
        // flag, which each exit path below clears again.
        if (artPending.getAndSet(true)) return;
        executor.submit(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                
                // Each failure path clears artPending, so the next new URL can still be
                // downloaded.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    artPending.set(false);
                    return;
                }
                
                byte[] imageBytes;
                // The whole body is read into memory before it is decoded.
                try (InputStream is = conn.getInputStream()) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = is.read(buf)) != -1) baos.write(buf, 0, n);
                    imageBytes = baos.toByteArray();
                }

                // ImageIO returns null for a format it has no reader for, which ends the attempt.
                BufferedImage buffered = ImageIO.read(new ByteArrayInputStream(imageBytes));
                if (buffered == null) {
                    artPending.set(false);
                    return;
                }
                
                // Re-encode as PNG so the native image loader can read any source format
                ByteArrayOutputStream pngOut = new ByteArrayOutputStream();
                ImageIO.write(buffered, "PNG", pngOut);
                class_1011 img = class_1011.method_4309(new ByteArrayInputStream(pngOut.toByteArray()));
                
                if (img != null) {
                    // Texture work runs on the client thread: the old texture is released first,
                    // then the new one is registered under an identifier built from the URL's
                    // hash.
                    mc.execute(() -> {
                        clearArt();
                        artIdentifier = class_2960.method_60655("larpclient", "spotify_art_" + Math.abs(url.hashCode()));
                        mc.method_1531().method_4616(artIdentifier, new class_1043(img));
                        // These become artWidth and artHeight, which drawCard uses to scale the
                        // cover.
                        artWidth = img.method_4307();
                        artHeight = img.method_4323();
                        artLoaded = true;
                        artPending.set(false);
                    });
                } else {
                    artPending.set(false);
                }
            } catch (Exception e) {
                artPending.set(false);
            }
        });
    }

    @EventListener
    public void onRender2D(Render2DEvent e) {
        // Nothing is drawn until a first track has been polled.
        if (title.isEmpty()) return;

        class_332 ctx = e.context;
        class_4587 matrices = ctx.method_51448();
        int x = xPos.getIntValue();
        int y = yPos.getIntValue();
        float scale = size.getFloatValue();

        // drawCard draws at the unscaled x and y; the size setting is applied through the matrix
        // calls around it, which renderDummy repeats.
        matrices.method_22903();
        matrices.method_46416(x, y, 0);
        matrices.method_22905(scale, scale, 1.0f);
        matrices.method_46416(-x, -y, 0);

        drawCard(ctx, x, y);

        matrices.method_22909();
    }

    /**
     * Turns null into an empty string before any text reaches drawString.
     */
    private String normalize(String s) {
        if (s == null) return "";
        return s;
    }

    private void drawCard(class_332 ctx, int x, int y) {
        class_4587 matrices = ctx.method_51448();
        long pos = positionMs;
        // Between polls the position advances with wall-clock time while playing and is then
        // capped at the duration; e.g. 30000 ms polled 1500 ms ago gives 31500.
        if (playing && lastPollMs > 0) {
            pos += System.currentTimeMillis() - lastPollMs;
        }
        if (durationMs > 0 && pos > durationMs) pos = durationMs;

        // getWidth and getHeight use the same 240 and 70, so a change here must be made there too.
        int width = 240;
        int height = 70;
        int padding = 8;

        // Shadow
        RenderUtils.renderRoundedQuad(matrices, new Color(0, 0, 0, 160), x - 1, y - 1, x + width + 1, y + height + 1, 10, 16);

        // Main Card
        RenderUtils.renderRoundedQuad(matrices, new Color(15, 15, 25, 240), x, y, x + width, y + height, 8, 16);

        int coverSize = 54;
        int coverX = x + padding;
        // Centres the 54-pixel cover vertically: (70 - 54) / 2 = 8.
        int coverY = y + (height - coverSize) / 2;

        if (showArt.getValue()) {
            // Cover background
            RenderUtils.renderRoundedQuad(matrices, new Color(20, 20, 30, 255), coverX, coverY, coverX + coverSize, coverY + coverSize, 6, 12);
            if (artLoaded && artIdentifier != null && artWidth > 0) {
                matrices.method_22903();
                matrices.method_46416(coverX, coverY, 0);
                // One factor, taken from the width, is used on both axes, so a 640-pixel cover
                // gets s = 54 / 640 and non-square art keeps its aspect ratio.
                float s = (float) coverSize / artWidth;
                matrices.method_22905(s, s, 1.0f);
                ctx.method_25290(class_1921::method_62277, artIdentifier, 0, 0, 0.0F, 0.0F, artWidth, artHeight, artWidth, artHeight);
                matrices.method_22909();
            } else {
                // Placeholder icon while no art is loaded
                int centerX = coverX + coverSize / 2;
                int centerY = coverY + coverSize / 2;
                int iconSize = 10;
                // A 20 by 20 quad whose corner radius is half its side.
                RenderUtils.renderRoundedQuad(matrices, new Color(30, 215, 96), centerX - iconSize, centerY - iconSize, centerX + iconSize, centerY + iconSize, iconSize, 16);
            }
        }

        int textX = showArt.getValue() ? coverX + coverSize + 10 : x + padding;
        // With art shown, textX is x + 72, which leaves 240 - 72 - 8 = 160 pixels for the text and
        // the progress bar.
        int textWidth = width - (textX - x) - padding;

        // Track Title
        FontRenderer.drawString(normalize(title), ctx, textX, y + 10, Color.WHITE.getRGB());
        // Artist
        FontRenderer.drawString(normalize(artist), ctx, textX, y + 22, new Color(185, 185, 200).getRGB());
        
        if (showAlbum.getValue()) {
            matrices.method_22903();
            matrices.method_46416(textX, y + 33, 0);
            matrices.method_22905(0.7f, 0.7f, 1.0f);
            FontRenderer.drawString(normalize(album), ctx, 0, 0, new Color(140, 140, 160).getRGB());
            matrices.method_22909();
        }

        if (showProgress.getValue()) {
            int tlX = textX;
            int tlY = y + height - 18;
            int tlW = textWidth;
            int tlH = 2;
            
            RenderUtils.renderRoundedQuad(matrices, new Color(40, 40, 60, 255), tlX, tlY, tlX + tlW, tlY + tlH, 1, 4);
            if (durationMs > 0) {
                // The fill is the played fraction of the bar, capped at full; e.g. a quarter of
                // the way through a 160-pixel bar gives 40.
                int fillWidth = (int) (tlW * Math.min(1.0, (double) pos / durationMs));
                if (fillWidth > 0) {
                    RenderUtils.renderRoundedQuad(matrices, new Color(30, 215, 96), tlX, tlY, tlX + fillWidth, tlY + tlH, 1, 4);
                }
            }
            // Times are shown as m:ss, e.g. 83 seconds gives 1:23.
            int positionSec = (int) (pos / 1000);
            int durationSec = (int) (durationMs / 1000);
            matrices.method_22903();
            matrices.method_46416(tlX, tlY + 4, 0);
            matrices.method_22905(0.6f, 0.6f, 1.0f);
            FontRenderer.drawString(String.format("%d:%02d / %d:%02d", positionSec / 60, positionSec % 60, durationSec / 60, durationSec % 60), ctx, 0, 0, new Color(160, 160, 180).getRGB());
            matrices.method_22909();
        }

        if (showLyrics.getValue() && !lyricsMap.isEmpty()) {
            // The current line is the last one starting at or before pos; upcoming lines are those
            // starting strictly after it.
            Map.Entry<Long, String> currentEntry = lyricsMap.floorEntry(pos);
            NavigableMap<Long, String> nextEntries = lyricsMap.tailMap(pos, false);
            
            // Before the first timestamp only upcoming lines exist, and after the last one only
            // the current line does.
            if (currentEntry != null || !nextEntries.isEmpty()) {
                int linesToShow = lyricsLines.getIntValue();
                int lyWidth = width;
                // 14 pixels per row plus 8; with 3 rows the box is 50 high and starts 4 below the
                // card, so it ends at 124, as getHeight reports.
                int lyHeight = (linesToShow * 14) + 8;
                int lyX = x;
                int lyY = y + height + 4;

                RenderUtils.renderRoundedQuad(matrices, new Color(20, 30, 50, 200), lyX, lyY, lyX + lyWidth, lyY + lyHeight, 4, 16);
                
                int count = 0;
                int lineY = lyY + 6;
                
                if (currentEntry != null) {
                    String text = normalize(currentEntry.getValue());
                    // A line over 45 characters becomes its first 42 plus an ellipsis, 45 in all.
                    if (text.length() > 45) text = text.substring(0, 42) + "...";
                    FontRenderer.drawString(text, ctx, lyX + 8, lineY, new Color(85, 255, 85).getRGB());
                    lineY += 14;
                    count++;
                }
                
                for (Map.Entry<Long, String> entry : nextEntries.entrySet()) {
                    // The current line counts toward lyricsLines, so at most that many rows are
                    // drawn in total.
                    if (count >= linesToShow) break;
                    String text = normalize(entry.getValue());
                    if (text.length() > 45) text = text.substring(0, 42) + "...";
                    
                    matrices.method_22903();
                    matrices.method_46416(lyX + 8, lineY, 0);
                    matrices.method_22905(0.9f, 0.9f, 1.0f);
                    FontRenderer.drawString(text, ctx, 0, 0, new Color(160, 160, 160).getRGB());
                    matrices.method_22909();
                    
                    // Upcoming rows are drawn at 0.9 scale and spaced 12 pixels apart, tighter
                    // than the current row's 14.
                    lineY += 12;
                    count++;
                }
            }
        }
    }

    @Override public int getX() { return xPos.getIntValue(); }
    @Override public int getY() { return yPos.getIntValue(); }
    /**
     * The unscaled card is 240 wide, the same width drawCard uses.
     */
    @Override public int getWidth() { return (int) (240 * size.getFloatValue()); }
    @Override public int getHeight() { 
        int height = 70;
        // With lyrics on, adds the lyrics box and its 4-pixel gap: 3 rows give 70 + 54 = 124, and
        // a size of 1.5 makes that 186.
        if (showLyrics.getValue()) height += (lyricsLines.getIntValue() * 14) + 12;
        return (int) (height * size.getFloatValue()); 
    }
    @Override public void setPos(int x, int y) { xPos.setValue(x); yPos.setValue(y); }
    /**
     * The width alone sets the scale, e.g. a width of 360 sets size 1.5; newHeight is not used.
     */
    @Override public void updateSize(int newWidth, int newHeight) { size.setValue(newWidth / 240f); }

    @Override
    public void renderDummy(class_332 context) {
        // Placeholder text and sample lyrics fill in only where real data is missing and are
        // restored after drawing, so the preview shows the full layout without changing polled
        // data.
        String oldTitle = title, oldArtist = artist, oldAlbum = album;
        boolean addedFakeLyrics = false;
        if (title.isEmpty()) {
            title = "Dragging HUD";
            artist = "LarpClient";
            album = "Edit Mode";
        }
        if (showLyrics.getValue() && lyricsMap.isEmpty()) {
            // Samples at 0, 1000 and 2000 ms give a current line or upcoming lines to draw, so the
            // lyrics box appears in the preview.
            lyricsMap.put(0L, "Sample Lyric Line 1");
            lyricsMap.put(1000L, "Sample Lyric Line 2");
            lyricsMap.put(2000L, "Sample Lyric Line 3");
            addedFakeLyrics = true;
        }
        
        class_4587 matrices = context.method_51448();
        int x = getX();
        int y = getY();
        float scale = size.getFloatValue();

        matrices.method_22903();
        matrices.method_46416(x, y, 0);
        matrices.method_22905(scale, scale, 1.0f);
        matrices.method_46416(-x, -y, 0);

        drawCard(context, x, y);

        matrices.method_22909();
        // Restores only when placeholders were set, which happens exactly when the old title was
        // empty.
        if (oldTitle.isEmpty()) {
            title = oldTitle;
            artist = oldArtist;
            album = oldAlbum;
        }
        if (addedFakeLyrics) lyricsMap.clear();
    }
}
