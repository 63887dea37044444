package it.optimizer.client.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Minimal Spotify Web API client: the authorization-code login and the currently playing track.
 * The base addresses can be changed with the spotify.accounts and spotify.api system properties.
 */
@Environment(EnvType.CLIENT)
public final class SpotifyAPI {
    private static final String REDIRECT_URI = "http://127.0.0.1:8888/callback";

    private final String clientId;
    private final String clientSecret;
    private String refreshToken;
    private String accessToken;
    private long accessTokenExpiry;

    public SpotifyAPI(String clientId, String clientSecret, String refreshToken) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
    }

    private static String accountsBase() {
        return System.getProperty("spotify.accounts", "https://accounts.spotify.com");
    }

    private static String apiBase() {
        return System.getProperty("spotify.api", "https://api.spotify.com");
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** The address the user opens to log in; Spotify then redirects to the local callback. */
    public static String getAuthUrl(String clientId) {
        return accountsBase() + "/authorize?client_id=" + encode(clientId)
                + "&response_type=code&redirect_uri=" + encode(REDIRECT_URI)
                + "&scope=" + encode("user-read-currently-playing");
    }

    /** Trades a login code for tokens, which this client keeps; the refresh token, or null on failure. */
    public synchronized String getRefreshTokenFromCode(String code) {
        JsonObject json = postToken("grant_type=authorization_code&code=" + encode(code) + "&redirect_uri=" + encode(REDIRECT_URI));
        if (json == null || !json.has("refresh_token") || !storeAccessToken(json)) {
            return null;
        }
        refreshToken = json.get("refresh_token").getAsString();
        return refreshToken;
    }

    /** The player state as JSON; null when nothing is playing (204) or on failure. */
    public synchronized JsonObject getCurrentlyPlaying() {
        if (accessToken == null || System.currentTimeMillis() >= accessTokenExpiry) {
            if (!refreshAccessToken()) {
                return null;
            }
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(apiBase() + "/v1/me/player/currently-playing").openConnection();
            conn.setRequestProperty("Authorization", "Bearer " + accessToken);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readObject(conn.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    private boolean refreshAccessToken() {
        if (refreshToken == null || refreshToken.isEmpty()) {
            return false;
        }
        return storeAccessToken(postToken("grant_type=refresh_token&refresh_token=" + encode(refreshToken)));
    }

    /** Keeps the access token of a token answer with its expiry; false when it carries none. */
    private boolean storeAccessToken(JsonObject json) {
        if (json == null || !json.has("access_token")) {
            return false;
        }
        accessToken = json.get("access_token").getAsString();
        long expiresIn = json.has("expires_in") ? json.get("expires_in").getAsLong() : 3600;
        // Renew a minute early so a request never carries an expired token.
        accessTokenExpiry = System.currentTimeMillis() + (expiresIn - 60) * 1000;
        return true;
    }

    /** POSTs a form to the token endpoint with the client credentials; null on failure. */
    private JsonObject postToken(String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(accountsBase() + "/api/token").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            String credentials = Base64.getEncoder().encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8));
            conn.setRequestProperty("Authorization", "Basic " + credentials);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readObject(conn.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject readObject(InputStream in) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        }
    }
}
