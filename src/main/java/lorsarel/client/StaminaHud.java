/*
 * Draws a stamina bar HUD from the player's StaminaManager, hooked in once through register() as a
 * HudRenderCallback. Each render call eases a displayed max toward the effective max and fades the
 * HUD in or out. It then draws a text readout, an outlined bar sized by the eased max, a lagging
 * red "ghost" fill, the colored fill and a status icon. All animation state sits in static fields
 * that every call changes, so each speed here is counted per rendered frame.
 */
package lorsarel.client;

import lorsarel.StaminaConfig;
import lorsarel.StaminaManager;
import lorsarel.StaminaRegistry;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class StaminaHud {

    /**
     * Opacity of the whole HUD from 0 to 1. It rises 0.1 per frame while shown, so it is full
     * after 10 frames, and falls 0.05 per frame otherwise, so it is gone after 20.
     */
    private static float hudAlpha = 0;
    /**
     * Moves at most ANIM_SPEED toward the effective max each frame, so going from 100 to 70 takes
     * 5 frames.
     */
    private static float displayMax = 100;
    private static float flashTimer = 0;
    private static final float ANIM_SPEED = 6.0f;

    // Ghost blood fields
    private static float ghostStamina = -1f;
    private static int ghostHoldTicks = 0;
    private static final int GHOST_HOLD = 8;
    private static final float GHOST_SPEED = 3.0f; // units per frame after hold

    public static void register() {
        HudRenderCallback.EVENT.register(StaminaHud::render);
    }

    private static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1690.field_1842) return;

        class_1657 player = client.field_1724;
        StaminaManager manager = StaminaRegistry.getManager(player);

        float stamina = manager.getStamina();
        float effectiveMax = manager.getEffectiveMax();
        float configMax = StaminaConfig.maxStamina;
        float percent = stamina / effectiveMax;

        // Lerp animated max display
        if (displayMax < effectiveMax) displayMax = Math.min(displayMax + ANIM_SPEED, effectiveMax);
        else if (displayMax > effectiveMax) displayMax = Math.max(displayMax - ANIM_SPEED, effectiveMax);

        // The HUD is shown while method_5624() is true or stamina is below the effective max. Once
        // alpha reaches 0 the method returns before any drawing or any ghost or flash update.
        boolean shouldShow = player.method_5624() || stamina < effectiveMax;
        hudAlpha = shouldShow ? Math.min(hudAlpha + 0.1f, 1f) : Math.max(hudAlpha - 0.05f, 0f);
        if (hudAlpha <= 0) return;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // This is the width when displayMax equals StaminaConfig.maxStamina. For example,
        // displayMax 50 against 100 gives a 40-pixel bar, and a larger max gives a bar wider than
        // 80.
        int maxBarWidth = 80;
        int barHeight = 8;
        // Animated bar uses displayMax so the bar resizes smoothly when the max changes
        int animBarWidth = (int)(maxBarWidth * (displayMax / configMax));
        // Anchored 130 pixels right of screen centre and 15 above the bottom, then shifted by the
        // configured hudX and hudY.
        int x = (screenWidth / 2) + 130 + StaminaConfig.hudX;
        int y = screenHeight - 15 + StaminaConfig.hudY;
        int color = getStaminaColor(percent, player);
        int alpha = (int)(hudAlpha * 255) << 24;

        // Box outline in the stamina color
        int boxColor = color | alpha;
        // Stamina text at a fixed offset to the left of the bar
        String staminaText = (int)stamina + "/" + (int)effectiveMax;
        context.method_51433(client.field_1772, staminaText, x - 42, y, color | alpha, true);

        // Box outline (1px) around animated bar
        context.method_25294(x, y, x + animBarWidth, y + 1, boxColor);                                         // top
        context.method_25294(x, y + barHeight - 1, x + animBarWidth, y + barHeight, boxColor);                 // bottom
        context.method_25294(x, y, x + 1, y + barHeight, boxColor);                                            // left
        context.method_25294(x + animBarWidth - 1, y, x + animBarWidth, y + barHeight, boxColor);              // right

        // Fog overlay when depleted
        if (percent <= 0) {
            context.method_25294(x + 2, y + 2, x + animBarWidth - 2, y + barHeight - 2, 0x888B0000);
        }

        // Ghost blood + stamina fill
        if (percent > 0 || ghostStamina > 0) {
            if (ghostStamina < 0) ghostStamina = stamina;
            // Each frame that stamina sits more than 2 below the ghost re-arms the hold. So the
            // ghost only slides down by GHOST_SPEED, never past current stamina, after stamina is
            // within 2 of it and the hold has run out. For example, ghost 60 and stamina 59 end
            // with the ghost at 59.
            if (stamina < ghostStamina - 2) ghostHoldTicks = GHOST_HOLD;

            if (ghostHoldTicks > 0) {
                ghostHoldTicks--;
            } else {
                ghostStamina = Math.max(ghostStamina - GHOST_SPEED, stamina);
            }

            // Ghost drawn on full bar scale so it visually depletes toward zero
            if (ghostStamina > stamina) {
                // Measured on the inner width, like the fill: ghost 60 of max 100 on an 80-pixel
                // bar is (int)(76*0.6)=45 pixels. It is drawn first, so the stamina fill covers
                // its lower part.
                int ghostWidth = (int)((animBarWidth - 4) * (ghostStamina / effectiveMax));
                context.method_25294(x + 2, y + 2, x + 2 + ghostWidth, y + barHeight - 2, 0xFF0000 | alpha);
            }

            // Stamina fill — width proportional to actual stamina
            if (percent > 0) {
                int fillWidth = (int)((animBarWidth - 4) * percent);
                context.method_25294(x + 2, y + 2, x + 2 + fillWidth, y + barHeight - 2, color | alpha);
            }
        }

        // Status icons, the warning one flashing
        flashTimer += tickDelta * 0.05f;
        if (flashTimer > 1.0f) flashTimer = 0f;
        boolean flashVisible = flashTimer < 0.5f;
        
        String tacticalString = null;
        boolean useFlashing = false;

        // Only the first matching state shows: locked, then exhausted, then below 30 percent, then
        // a warning below 50 percent. Only the warning's text blinks; its box is always drawn.
        if (manager.isLocked()) {
            tacticalString = "#";
        } else if (manager.isExhausted()) {
            tacticalString = ">>";
        } else if (percent < 0.3f) {
            tacticalString = "X";
        } else if (percent < 0.5f) {
            tacticalString = "!";
            useFlashing = true;
        }

        if (tacticalString != null) {
            boolean shouldRender = !useFlashing || flashVisible;
            
            // Draw the tactical icon in a mini box to the right
            int boxX = x + animBarWidth + 4;
            int boxY = y;
            int boxW = 16;
            int boxH = barHeight;
            
            context.method_25294(boxX, boxY, boxX + boxW, boxY + 1, color | alpha);                   // top
            context.method_25294(boxX, boxY + boxH - 1, boxX + boxW, boxY + boxH, color | alpha);      // bottom
            context.method_25294(boxX, boxY, boxX + 1, boxY + boxH, color | alpha);                    // left
            context.method_25294(boxX + boxW - 1, boxY, boxX + boxW, boxY + boxH, color | alpha);      // right
            
            if (shouldRender) {
                int tw = client.field_1772.method_1727(tacticalString);
                int tx = boxX + (boxW - tw) / 2;
                int ty = boxY + 1;
                context.method_51433(client.field_1772, tacticalString, tx, ty, color | alpha, true);
            }
        }
    }

    /**
     * Dark red at or below zero. Otherwise it blends colorLow to colorMid over 0 to 0.5 and
     * colorMid to colorHigh over 0.5 to 1, so 0.25 gives the midpoint of low and mid.
     */
    private static int getStaminaColor(float percent, class_1657 player) {
        // Flat-line death red when depleted
        if (percent <= 0) return 0x8B0000;
        if (percent < 0.5f)
            return lerpColor(StaminaConfig.colorLow, StaminaConfig.colorMid, percent / 0.5f);
        else
            return lerpColor(StaminaConfig.colorMid, StaminaConfig.colorHigh, (percent - 0.5f) / 0.5f);
    }

    /**
     * Blends each 8-bit channel and truncates, dropping any alpha: 0xFF0000 to 0x00FF00 at t 0.5
     * gives 0x7F7F00.
     */
    private static int lerpColor(int from, int to, float t) {
        int r = (int)((((from >> 16) & 0xFF) * (1 - t)) + (((to >> 16) & 0xFF) * t));
        int g = (int)((((from >> 8) & 0xFF) * (1 - t)) + (((to >> 8) & 0xFF) * t));
        int b = (int)(((from & 0xFF) * (1 - t)) + ((to & 0xFF) * t));
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Strips every "#" and reads the rest as base 16, so "#FF8800" gives 0xFF8800. Any exception,
     * including one from a null argument, returns 0xFFFFFF.
     */
    private static int parseHex(String hex) {
        try { return Integer.parseInt(hex.replace("#", ""), 16); }
        catch (Exception e) { return 0xFFFFFF; }
    }
}
