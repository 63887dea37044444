// Stand-in for the Spotify accounts service (authorize, token), the Spotify Web API (currently playing) and the
// lrclib.net lyrics service, which these machines can't reach: one HTTP server on loopback, on a free port.
// The authorize page sends the browser straight back to the redirect address with a code (the user said yes).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public final class SpotifyServer implements AutoCloseable {
    /** The track a run sets; null = nothing playing (204). */
    public record Track(String title, List<String> artists, String album, long durationMs, long progressMs, boolean playing) {}

    public volatile Track track;
    /** Synced (LRC) lyrics served for the current track; null = none (404). */
    public volatile String lyrics;
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final String clientId, clientSecret;
    private final Set<String> codes = ConcurrentHashMap.newKeySet(), refreshTokens = ConcurrentHashMap.newKeySet(), accessTokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;
    private final byte[] art;

    /** Starts on a free loopback port for the app with this client id and secret. */
    public SpotifyServer(String clientId, String clientSecret) throws IOException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        art = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String base() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** A refresh token as a past login would have left it. */
    public String refreshToken() {
        String t = "rt-" + UUID.randomUUID();
        refreshTokens.add(t);
        return t;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        Track t = track;
        switch (path) {
            case "/authorize" -> {
                if (!clientId.equals(q.get("client_id")) || !"code".equals(q.get("response_type")) || q.get("redirect_uri") == null
                        || !String.valueOf(q.get("scope")).contains("user-read-currently-playing")) { send(ex, 400, "text/plain", "bad request".getBytes()); return; }
                String code = "code-" + UUID.randomUUID();
                codes.add(code);
                ex.getResponseHeaders().add("Location", q.get("redirect_uri") + "?code=" + code);
                send(ex, 302, "text/plain", new byte[0]);
            }
            case "/api/token" -> {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String basic = "Basic " + Base64.getEncoder().encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8));
                if (!basic.equals(ex.getRequestHeaders().getFirst("Authorization"))) { json(ex, 401, "{\"error\":\"invalid_client\"}"); return; }
                boolean byCode = "authorization_code".equals(f.get("grant_type")) && f.get("code") != null && codes.remove(f.get("code"));
                boolean byRefresh = "refresh_token".equals(f.get("grant_type")) && f.get("refresh_token") != null && refreshTokens.contains(f.get("refresh_token"));
                if (!byCode && !byRefresh) { json(ex, 400, "{\"error\":\"invalid_grant\"}"); return; }
                JsonObject o = new JsonObject();
                String access = "at-" + UUID.randomUUID();
                accessTokens.add(access);
                o.addProperty("access_token", access);
                o.addProperty("token_type", "Bearer");
                o.addProperty("expires_in", 3600);
                if (byCode) o.addProperty("refresh_token", refreshToken());
                json(ex, 200, o.toString());
            }
            case "/v1/me/player/currently-playing" -> {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                // Access tokens never expire here, though each claims 3600 seconds; Spotify's
                // lapse after an hour.
                if (!auth.startsWith("Bearer ") || !accessTokens.contains(auth.substring(7))) { json(ex, 401, "{\"error\":{\"status\":401}}"); return; }
                if (t == null) { ex.sendResponseHeaders(204, -1); ex.close(); return; }
                JsonObject item = new JsonObject(), album = new JsonObject(), image = new JsonObject(), o = new JsonObject();
                JsonArray artists = new JsonArray(), images = new JsonArray();
                for (String a : t.artists()) {
                    JsonObject ao = new JsonObject();
                    ao.addProperty("name", a);
                    artists.add(ao);
                }
                // Every album gets the same image; only the query string differs, unlike real
                // covers.
                image.addProperty("url", base() + "/art.png?" + URLEncoder.encode(t.album(), StandardCharsets.UTF_8)); // a cover per album
                images.add(image);
                album.addProperty("name", t.album());
                album.add("images", images);
                item.addProperty("name", t.title());
                item.add("artists", artists);
                item.add("album", album);
                item.addProperty("duration_ms", t.durationMs());
                o.add("item", item);
                o.addProperty("progress_ms", t.progressMs());
                o.addProperty("is_playing", t.playing());
                json(ex, 200, o.toString());
            }
            case "/art.png" -> send(ex, 200, "image/png", art);
            case "/api/get" -> {
                if (t == null || lyrics == null || !t.title().equals(q.get("track_name")) || !t.artists().get(0).equals(q.get("artist_name"))) { json(ex, 404, "{\"code\":404}"); return; }
                JsonObject o = new JsonObject();
                // Only syncedLyrics is sent; lrclib also returns plain lyrics and the track's
                // details.
                o.addProperty("syncedLyrics", lyrics);
                json(ex, 200, o.toString());
            }
            default -> send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    @Override
    public void close() { server.stop(0); }
}
