/*
 * Each tick, while a class_476 screen is open, either clicks a confirm-style button or scans a
 * class_1707 listing screen and clicks the first acceptable slot. tryAutoConfirm runs first, so a
 * screen titled with "confirm" or "purchase" is handled there and not scanned as listings. A
 * listing is accepted when its name contains Name Contains, its lore mentions buy it now or bin
 * (if required) and parsePrice finds a positive price within Max Price. Both paths read and write
 * lastClickMs, so all clicks, listing or confirm, are spaced by Delay (ms).
 */
package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.StringSetting;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public final class AuctionSniper extends Module {
    private final StringSetting nameContains = new StringSetting("Name Contains", "");
    /**
     * Zero means no upper limit, since the price cap is applied only when max is above 0.
     */
    private final NumberSetting maxPrice = new NumberSetting("Max Price", 0, 2_000_000_000, 0, 1);
    private final BooleanSetting requireBuyNow = new BooleanSetting("Require BIN", true);
    private final BooleanSetting autoConfirm = new BooleanSetting("Auto Confirm", true);
    private final NumberSetting delayMs = new NumberSetting("Delay (ms)", 0, 1000, 150, 10);

    /**
     * Reset to 0 on enable, so the first click is never held back: the current time minus 0 is far
     * above the 1000 ms maximum delay.
     */
    private long lastClickMs;

    private static final Pattern PRICE_PATTERN = Pattern.compile("([0-9][0-9,]*)");

    public AuctionSniper() {
        super("Auction Sniper", "Clicks matching cheap auctions in chest GUIs", -1, Category.DONUT);
        this.addSettings(nameContains, maxPrice, requireBuyNow, autoConfirm, delayMs);
    }

    @Override
    public void onEnable() {
        lastClickMs = 0;
    }

    @EventListener
    private void onTick(TickEvent e) {
        if (mc.field_1724 == null || mc.field_1761 == null) return;

        class_437 current = mc.field_1755;
        if (current == null) return;

        // A true result ends the tick, including when tryAutoConfirm is only waiting out the delay
        // on a confirm screen.
        if (autoConfirm.getValue() && tryAutoConfirm(current)) return;

        if (!(current instanceof class_476 screen)) return;
        if (!(screen.method_17577() instanceof class_1707 handler)) return;

        String title = screen.method_25440().getString().toLowerCase(Locale.ROOT);
        // These are plain substring checks, so any title containing the letters "ah" in a row
        // passes.
        if (!title.contains("auction") && !title.contains("bin") && !title.contains("ah")) return;

        if (System.currentTimeMillis() - lastClickMs < delayMs.getIntValue()) return;

        // A null setting is treated as empty, and an empty needle matches every item name.
        String needle = nameContains.getValue() == null ? "" : nameContains.getValue().trim().toLowerCase(Locale.ROOT);
        int max = maxPrice.getIntValue();

        // Slots are scanned in field_7761 order and the first match wins, so at most one listing
        // is clicked per tick.
        for (class_1735 slot : handler.field_7761) {
            if (slot == null || !slot.method_7681()) continue;
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;

            String display = stack.method_7964().getString().toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && !display.contains(needle)) continue;

            String lore = getLoreString(stack);
            // Lore is already lower case, so "bin" also matches inside longer words.
            if (requireBuyNow.getValue() && !lore.contains("buy it now") && !lore.contains("bin")) {
                continue;
            }

            int price = parsePrice(lore);
            // parsePrice returns -1 when there is no price hint or no number, and those listings
            // are skipped.
            if (price <= 0) continue;
            if (max > 0 && price > max) continue;

            clickSlot(handler, slot.field_7874);
            // Stamped after the click so the next click, including the confirm one, waits Delay
            // (ms) from here.
            lastClickMs = System.currentTimeMillis();
            return;
        }
    }

    private boolean tryAutoConfirm(class_437 current) {
        if (!(current instanceof class_476 screen)) return false;
        class_1703 handler = screen.method_17577();
        if (handler == null) return false;

        String title = screen.method_25440().getString().toLowerCase(Locale.ROOT);
        if (!title.contains("confirm") && !title.contains("purchase")) return false;

        // True while waiting keeps onTick from scanning a confirm screen as if it were a listing
        // page.
        if (System.currentTimeMillis() - lastClickMs < delayMs.getIntValue()) return true;

        // Unlike the listing scan, empty stacks are not skipped; their names simply fail the word
        // test.
        for (class_1735 slot : handler.field_7761) {
            if (slot == null || !slot.method_7681()) continue;
            class_1799 stack = slot.method_7677();
            String name = stack.method_7964().getString().toLowerCase(Locale.ROOT);
            if (name.contains("confirm") || name.contains("accept") || name.contains("purchase")) {
                clickSlot(handler, slot.field_7874);
                lastClickMs = System.currentTimeMillis();
                return true;
            }
        }

        // With no matching button the result is false, and onTick goes on to its listing checks
        // for this screen.
        return false;
    }

    private void clickSlot(class_1703 handler, int slotId) {
        if (mc.field_1724 == null || mc.field_1761 == null) return;
        mc.field_1761.method_2906(handler.field_7763, slotId, 0, class_1713.field_7790, mc.field_1724);
    }

    /**
     * Joins every lore line in lower case, each followed by a newline; a stack without the lore
     * component yields an empty string, which parsePrice turns into -1.
     */
    private static String getLoreString(class_1799 stack) {
        StringBuilder sb = new StringBuilder();
        class_9290 lore = stack.method_57824(class_9334.field_49632);
        if (lore != null) {
            for (class_2561 line : lore.comp_2400()) {
                sb.append(line.getString().toLowerCase(Locale.ROOT)).append('\n');
            }
        }
        return sb.toString();
    }

    // Returns the largest positive number in the text, or -1 if it has no price hint
    private static int parsePrice(String s) {
        if (s == null) return -1;
        String lower = s.toLowerCase(Locale.ROOT);
        // The hint must appear somewhere in the text, e.g. "price: 500" gives 500 while a bare
        // "500" gives -1.
        if (!(lower.contains("price") || lower.contains("cost") || lower.contains("coins")
                || lower.contains("gold") || lower.contains("buy it now") || lower.contains("bin"))) {
            return -1;
        }

        // Commas are removed before parsing, so "1,250" reads as 1250. In "price 2,500 coins, 10
        // left" the result is 2500: the largest number wins, so a smaller count or time never
        // passes for the price. Numbers beyond int range throw and are skipped.
        Matcher m = PRICE_PATTERN.matcher(lower);
        int best = -1;
        while (m.find()) {
            try {
                int val = Integer.parseInt(m.group(1).replace(",", ""));
                // Zero values never replace best, so text whose only numbers are 0 still returns
                // -1.
                if (val > 0 && (best == -1 || val > best)) best = val;
            } catch (NumberFormatException ignored) {}
        }
        return best;
    }
}
