/*
 * Draws an armor-and-weapon load bar to the left of screen centre, shown only while any of four
 * armor slots is filled or either hand holds an item that WeightManager.isWeaponOrTool accepts. A
 * percentage from WeightManager.calculateWeight is printed beside a fixed 80-pixel outline.
 * Colored segments are laid left to right inside it: one per filled armor slot sized by
 * getSlotWeight, then fixed-width hand segments. No state is kept between frames.
 */
package lorsarel.client;

import lorsarel.WeightManager;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class WeightHud {

    public static void register() {
        HudRenderCallback.EVENT.register(WeightHud::render);
    }

    private static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1690.field_1842) return;

        class_1657 player = client.field_1724;

        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        boolean hasArmor = !player.method_6118(class_1304.field_6169).method_7960() ||
                           !player.method_6118(class_1304.field_6174).method_7960() ||
                           !player.method_6118(class_1304.field_6172).method_7960() ||
                           !player.method_6118(class_1304.field_6166).method_7960();
        boolean hasWeapon = (!mainHand.method_7960() && WeightManager.isWeaponOrTool(mainHand.method_7909())) ||
                            (!offHand.method_7960() && WeightManager.isWeaponOrTool(offHand.method_7909()));

        if (!hasArmor && !hasWeapon) return;

        int alpha = 0xFF000000; // Fully opaque

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        
        int maxBarWidth = 80;
        int barHeight = 8;
        
        // Position HUD on the other side
        int x = (screenWidth / 2) - 130 - maxBarWidth;
        int y = screenHeight - 15;

        int boxColor = 0xFFAAAAAA | alpha;
        
        // Box outline
        context.method_25294(x, y, x + maxBarWidth, y + 1, boxColor);
        context.method_25294(x, y + barHeight - 1, x + maxBarWidth, y + barHeight, boxColor);
        context.method_25294(x, y, x + 1, y + barHeight, boxColor);
        context.method_25294(x + maxBarWidth - 1, y, x + maxBarWidth, y + barHeight, boxColor);

        // Weight text to the left of the bar
        float totalWeight = WeightManager.calculateWeight(player);
        String weightText = (int)totalWeight + "%";
        // Right-aligned by its measured width so the text ends 2 pixels before the bar.
        context.method_51433(client.field_1772, weightText, x - client.field_1772.method_1727(weightText) - 2, y, 0xFFAAAAAA | alpha, true);

        // Segments start 2 pixels inside the left edge and advance by each width. The widest case,
        // four 15-pixel armor pieces plus two 7-pixel hand segments, reaches 74 of the 76 inner
        // pixels.
        int currentX = 2;

        class_1304[] armorSlots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        
        for (class_1304 slot : armorSlots) {
            class_1799 armorStack = player.method_6118(slot);
            if (!armorStack.method_7960()) {
                float slotWeight = getSlotWeight(armorStack.method_7909());
                // A weight of 20 gives (int)(76*0.2)=15 pixels and 10 gives (int)7.6=7, while a
                // zero weight adds nothing.
                int segmentWidth = (int)((maxBarWidth - 4) * (slotWeight / 100f));
                int segmentColor = WeightManager.getArmorColor(armorStack.method_7909()) | alpha;
                
                context.method_25294(x + currentX, y + 2, x + currentX + segmentWidth, y + barHeight - 2, segmentColor);
                currentX += segmentWidth;
            }
        }

        if (!mainHand.method_7960() && WeightManager.isWeaponOrTool(mainHand.method_7909())) {
            int segmentWidth = (int)((maxBarWidth - 4) * 0.1f);
            int segmentColor = WeightManager.getWeaponColor(mainHand.method_7909()) | alpha;
            context.method_25294(x + currentX, y + 2, x + currentX + segmentWidth, y + barHeight - 2, segmentColor);
            currentX += segmentWidth;
        }

        // The off hand gets a segment only for a class_1819 item, whereas the visibility check
        // above accepted any isWeaponOrTool item.
        if (!offHand.method_7960() && offHand.method_7909() instanceof class_1819) {
            int segmentWidth = (int)((maxBarWidth - 4) * 0.1f);
            int segmentColor = WeightManager.getWeaponColor(offHand.method_7909()) | alpha;
            context.method_25294(x + currentX, y + 2, x + currentX + segmentWidth, y + barHeight - 2, segmentColor);
            currentX += segmentWidth;
        }
    }

    /**
     * Returns 20 for a class_1738 whose method_7687() is 5 or more, 10 for any other class_1738,
     * and 0 for all other items.
     */
    private static float getSlotWeight(class_1792 item) {
        if (item instanceof class_1738 armor) {
            return armor.method_7687() >= 5 ? 20f : 10f;
        }
        return 0;
    }
}
