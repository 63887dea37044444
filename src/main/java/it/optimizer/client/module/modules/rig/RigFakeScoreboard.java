/*
 * Draws a custom sidebar scoreboard on the client from the module's text settings, replacing
 * whatever objective occupied the slot until the module is disabled. onEnable saves the existing
 * objective and seeds the countdown and ping state, onTick rebuilds the board at most once a
 * second, and onDisable removes the added teams and objective and puts the saved one back. Each
 * rebuild turns the settings into styled lines, each held as the text of its own team attached to
 * an invisible score holder. addMoney and deductMoney let other code change the Money setting
 * through parseMoney and formatMoney.
 */
package it.optimizer.client.module.modules.rig;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.StringSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_8646;
import net.minecraft.class_9014;
import net.minecraft.class_9015;
import net.minecraft.class_9020;

@Environment(EnvType.CLIENT)
public final class RigFakeScoreboard extends it.optimizer.client.module.Module {
    private static final String SCOREBOARD_NAME = "larpclient_rig";

    private final StringSetting settingTitle = new StringSetting("Title", "LarpClient");
    private final StringSetting settingMoney = new StringSetting("Money", "2B");
    private final StringSetting settingShards = new StringSetting("Shards", "780");
    private final StringSetting settingKills = new StringSetting("Kills", "230");
    private final StringSetting settingDeaths = new StringSetting("Deaths", "160");
    private final StringSetting settingPlaytime = new StringSetting("Playtime", "21d 5h");
    private final StringSetting settingTeam = new StringSetting("Team", "LarpClient");
    private final StringSetting settingFooter = new StringSetting("Footer", "EU Central (25ms)");

    private class_266 customObjective = null;
    private class_266 originalObjective = null;
    /**
     * Names of the teams created by the last rebuild, so cleanupTeams can remove exactly those
     * before the next rebuild or on disable.
     */
    private final List<String> teamNames = new ArrayList<>();

    /**
     * Countdown state for the Keyall line when the server's own board shows no timer: start time
     * in ms and initial length in seconds.
     */
    private long keyallStartTime = 0;
    private long keyallInitialTime = 0;
    /**
     * Displayed ping and its drift direction, either 1 or -1, changed by getFooterWithMs.
     */
    private long lastMsUpdate = 0;
    private int displayMs = 70;
    private int msChangeDirection = 1;

    private long lastScoreboardUpdate = 0;
    private static RigFakeScoreboard instance;

    public RigFakeScoreboard() {
        super("Fake Scoreboard", "Custom fake sidebar scoreboard with editable fields.", -1, Category.RIG);
        addSettings(settingTitle, settingMoney, settingShards, settingKills, settingDeaths, settingPlaytime, settingTeam, settingFooter);
        instance = this;
    }

    public static RigFakeScoreboard get() {
        return instance;
    }

    /**
     * Works on the parsed value and writes it back in short form, e.g. "2B" plus 500,000,000 gives
     * 2,500,000,000, which is stored as "2.5B".
     */
    public void addMoney(long amount) {
        long current = parseMoney(settingMoney.getValue());
        if (current < 0) return; // a balance that does not parse is left as typed
        settingMoney.setValue(formatMoney(current + amount));
    }

    public void deductMoney(long amount) {
        long current = parseMoney(settingMoney.getValue());
        if (current < 0) return; // a balance that does not parse is left as typed
        // The balance never goes below zero; "2B" minus 3,000,000,000 stores "0".
        long next = Math.max(0L, current - amount);
        settingMoney.setValue(formatMoney(next));
    }

    @Override
    public void onEnable() {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        originalObjective = mc.field_1687.method_8428().method_1189(class_8646.field_45157);
        keyallStartTime = System.currentTimeMillis();
        // Countdown starts at 3599 seconds, which getKeyallTimer shows as "59m 59s".
        keyallInitialTime = 60 * 60 - 1;
        lastMsUpdate = System.currentTimeMillis();
        // Starting ping is random in 50 to 99.
        displayMs = 50 + (int) (Math.random() * 50);
        msChangeDirection = Math.random() < 0.5 ? 1 : -1;
        updateScoreboard();
    }

    @Override
    public void onDisable() {
        if (mc.field_1687 == null) return;
        try {
            class_269 sb = mc.field_1687.method_8428();
            cleanupTeams(sb);

            if (customObjective != null) {
                try {
                    sb.method_1194(customObjective);
                } catch (Exception ignored) {
                }
                customObjective = null;
            }

            try {
                // If putting the saved objective back throws, the slot is cleared instead so the
                // custom objective is not left showing.
                sb.method_1158(class_8646.field_45157, originalObjective);
            } catch (Exception ignored) {
                sb.method_1158(class_8646.field_45157, null);
            }

            originalObjective = null;
        } catch (Exception ignored) {
        }
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        long now = System.currentTimeMillis();
        // lastScoreboardUpdate starts at 0, so the first tick with a world rebuilds at once.
        if (now - lastScoreboardUpdate >= 1000) {
            updateScoreboard();
            lastScoreboardUpdate = now;
        }
    }

    private void updateScoreboard() {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        try {
            class_269 sb = mc.field_1687.method_8428();

            // Teams from the previous rebuild are removed first; each one is then created again
            // below, so one rebuild never adds its teams twice.
            cleanupTeams(sb);

            if (customObjective == null) {
                // Kept for onDisable here too, as onEnable finds no world when the module starts on
                originalObjective = sb.method_1189(class_8646.field_45157);
                customObjective = sb.method_1168(SCOREBOARD_NAME, class_274.field_1468, gradientTitle(settingTitle.getValue()), class_274.class_275.field_1472, false, class_9020.field_47557);
            } else {
                customObjective.method_1121(gradientTitle(settingTitle.getValue()));
            }

            sb.method_1158(class_8646.field_45157, customObjective);

            List<class_5250> entries = buildEntries();

            // The fixed list has 10 lines, so holder names run over hex digits 0 to 9 and stay
            // distinct.
            for (int i = 0; i < entries.size(); i++) {
                String tName = "larprig_team_" + i;
                teamNames.add(tName);

                class_268 t = sb.method_1153(tName);
                if (t == null) {
                    t = sb.method_1171(tName);
                }
                // Sets this line's styled text on the team, and the team is then joined to the
                // holder below so the line shows beside that holder.
                t.method_1138(entries.get(i));

                // Each line uses a distinct invisible holder name (a color code)
                String holderName = "\u00a7" + Integer.toHexString(i);
                class_9015 holder = class_9015.method_55422(holderName);
                class_9014 score = sb.method_1180(holder, customObjective);
                // Scores count down from the list size to 1, so the first entry has the highest
                // score; e.g. with 10 entries, i=0 scores 10 and i=9 scores 1.
                score.method_55410(entries.size() - i);
                sb.method_1172(holderName, t);
            }
        } catch (Exception ignored) {
        }
    }

    private List<class_5250> buildEntries() {
        // Order here is the top-to-bottom order of the sidebar; the Keyall value and the footer
        // ping are recomputed on each call, the rest come straight from settings.
        return List.of(text(" "), colored("$ ", 0x00FF00).method_10852(colored("Money: ", 0xFFFFFF)).method_10852(colored(settingMoney.getValue(), 0x00FF00)), colored("\u2605 ", 0xA503FC).method_10852(colored("Shards: ", 0xFFFFFF)).method_10852(colored(settingShards.getValue(), 0xA503FC)), colored("\ud83d\udde1 ", 0xFF0000).method_10852(colored("Kills: ", 0xFFFFFF)).method_10852(colored(settingKills.getValue(), 0xFF0000)), colored("\u2620 ", 0xFC7703).method_10852(colored("Deaths: ", 0xFFFFFF)).method_10852(colored(settingDeaths.getValue(), 0xFC7703)), colored("\u231b ", 0x00A2FF).method_10852(colored("Keyall: ", 0xFFFFFF)).method_10852(colored(getKeyallTimer(), 0x00A2FF)), colored("\u231a ", 0xFFE600).method_10852(colored("Playtime: ", 0xFFFFFF)).method_10852(colored(settingPlaytime.getValue(), 0xFFE600)), colored("\ud83e\ude93 ", 0x00A2FF).method_10852(colored("Team: ", 0xFFFFFF)).method_10852(colored(settingTeam.getValue(), 0x00A2FF)), text(" "), buildFooter());
    }

    private void cleanupTeams(class_269 sb) {
        for (String name : teamNames) {
            try {
                class_268 t = sb.method_1153(name);
                // Teams already gone are skipped, and errors per team are swallowed so one failure
                // does not stop the rest from being removed.
                if (t != null) sb.method_1191(t);
            } catch (Exception ignored) {
            }
        }
        teamNames.clear();
    }

    private String getKeyallTimer() {
        String real = extractKeyallFromRealScoreboard();
        if (real != null) return real;
        // Fallback countdown: after 125 s elapsed, remaining is 3599 - 125 = 3474 seconds, shown
        // as "57m 54s"; it stops at "0m 0s".
        long elapsed = System.currentTimeMillis() - keyallStartTime;
        long remaining = Math.max(0, keyallInitialTime - (elapsed / 1000));
        return String.format("%dm %ds", remaining / 60, remaining % 60);
    }

    private String extractKeyallFromRealScoreboard() {
        if (mc.field_1687 == null || mc.field_1724 == null) return null;
        try {
            class_269 sb = mc.field_1687.method_8428();
            // Scans every score holder's team and joins its two text parts, matching "keyall" or
            // "key all" without regard to case; the first match with a parseable timer wins.
            for (class_9015 holder : sb.method_1178()) {
                class_268 t = sb.method_1164(holder.method_5820());
                if (t == null) continue;
                String full = t.method_1144().getString() + t.method_1136().getString();
                if (!full.toLowerCase().contains("keyall") && !full.toLowerCase().contains("key all")) continue;
                String timer = parseTimer(full);
                if (timer != null) return timer;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Normalises both "12m 5s" and "12:05" to the "Nm Ns" form; the colon form keeps the digits as
     * written, so "12:05" becomes "12m 05s".
     */
    private String parseTimer(String text) {
        Matcher m = Pattern.compile("(\\d+)m\\s*(\\d+)s").matcher(text);
        if (m.find()) return m.group(1) + "m " + m.group(2) + "s";
        m = Pattern.compile("(\\d+):(\\d+)").matcher(text);
        if (m.find()) return m.group(1) + "m " + m.group(2) + "s";
        return null;
    }

    private class_5250 buildFooter() {
        String raw = getFooterWithMs();
        // Splits the footer at the first pair of brackets so the part inside gets its own color;
        // text without brackets is shown in one grey color.
        int s = raw.indexOf('(');
        int e = raw.indexOf(')');

        if (s != -1 && e != -1 && e > s) {
            String region = raw.substring(0, s).trim();
            String ping = raw.substring(s + 1, e).trim();
            return colored(region + " ", 0xA0A0A0)
                    .method_10852(colored("(", 0xA0A0A0))
                    .method_10852(colored(ping, 0x00A2FF))
                    .method_10852(colored(")", 0xA0A0A0));
        }
        return colored(raw, 0xA0A0A0);
    }

    private String getFooterWithMs() {
        long now = System.currentTimeMillis();
        // Ping drifts at random intervals of 2 to 4 seconds, and only when the footer is rebuilt,
        // which onTick limits to once a second.
        if (now - lastMsUpdate > 2000 + (long) (Math.random() * 2000)) {
            int change = 1 + (int) (Math.random() * 5);
            displayMs += (msChangeDirection * change);

            // Ping is clamped to 20 to 150, and hitting either limit turns the drift back the
            // other way; e.g. 148 rising by 4 becomes 150 with direction -1.
            if (displayMs < 20) {
                displayMs = 20;
                msChangeDirection = 1;
            }

            if (displayMs > 150) {
                displayMs = 150;
                msChangeDirection = -1;
            }

            if (Math.random() < 0.1) msChangeDirection *= -1;
            lastMsUpdate = now;
        }

        String raw = settingFooter.getValue();
        int s = raw.indexOf('(');
        int e = raw.indexOf(')');

        if (s != -1 && e != -1 && e > s) {
            // Replaces whatever was inside the brackets with the current ping, so "EU Central
            // (25ms)" becomes "EU Central(73ms)"; buildFooter puts the space back.
            return raw.substring(0, s).trim() + "(" + displayMs + "ms)";
        }

        return raw;
    }

    /**
     * Returns -1 for text that does not parse, which the money methods treat as leave alone;
     * suffixes accept decimals, so "1.5k" gives 1500, but a bare "1.5" fails.
     */
    private long parseMoney(String s) {
        s = s.toLowerCase().trim();
        try {
            if (s.endsWith("t")) return (long) (Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000_000_000_000L);
            if (s.endsWith("b")) return (long) (Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000_000_000L);
            if (s.endsWith("m")) return (long) (Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000_000L);
            if (s.endsWith("k")) return (long) (Double.parseDouble(s.substring(0, s.length() - 1)) * 1_000L);
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * Picks the largest suffix the amount reaches, e.g. 1,250,000 gives "1.25M" and 999 stays
     * "999".
     */
    static String formatMoney(long amount) {
        if (amount >= 1_000_000_000_000L) return compact(amount / 1_000_000_000_000.0, "T");
        if (amount >= 1_000_000_000L) return compact(amount / 1_000_000_000.0, "B");
        if (amount >= 1_000_000L) return compact(amount / 1_000_000.0, "M");
        if (amount >= 1_000L) return compact(amount / 1_000.0, "K");
        return String.valueOf(amount);
    }

    private static String compact(double v, String suffix) {
        // Rounds to two decimals, then strips trailing zeros and a trailing dot, so 2.50 becomes
        // "2.5" and 1.00 becomes "1".
        String s = String.format(Locale.US, "%.2f", v)
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");
        return s + suffix;
    }

    private class_5250 colored(String t, int rgb) {
        return class_2561.method_43470(t).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)));
    }

    private class_5250 text(String s) {
        return class_2561.method_43470(s);
    }

    private class_5250 gradientTitle(String text) {
        // A blank title falls back to the default, so gradient always receives at least one
        // character.
        if (text == null || text.isBlank()) {
            text = "LarpClient";
        }
        return gradient(text, 0x7CF9, 0xC6F9);
    }

    private class_5250 gradient(String text, int startColor, int endColor) {
        int sR = (startColor >> 16) & 255;
        int sG = (startColor >> 8) & 255;
        int sB = startColor & 255;
        int eR = (endColor >> 16) & 255;
        int eG = (endColor >> 8) & 255;
        int eB = endColor & 255;

        class_5250 result = class_2561.method_43473();
        int len = Math.max(1, text.length());

        for (int i = 0; i < len; i++) {
            // Each character's position maps to t from 0 to 1, so the first character gets the
            // start color and the last the end color; e.g. with 5 characters the middle one has t
            // = 0.5, halfway between each channel.
            float t = (float) i / Math.max(len - 1, 1);

            int r = Math.round(sR + (eR - sR) * t);
            int g = Math.round(sG + (eG - sG) * t);
            int b = Math.round(sB + (eB - sB) * t);

            result.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i))).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717((r << 16) | (g << 8) | b))));
        }

        return result;
    }
}
