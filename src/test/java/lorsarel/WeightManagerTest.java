/*
 * Calls WeightManager's static helpers directly. It checks the weight summed from a player's
 * armour and hands, the steps of the speed multiplier, and the colours picked per item, which fall
 * back to a default for unmatched items.
 */
package lorsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1835;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

class WeightManagerTest {
    private static class_1799 stack(class_1792 item) {
        return new class_1799(item);
    }

    @Test
    void weighsArmourByDefenceAndOnlyShieldsInTheOffHand() {
        class_1657 player = new class_1657(new class_1937(false));
        player.armor.put(class_1304.field_6169, stack(class_1802.field_8267));
        player.armor.put(class_1304.field_6174, stack(class_1802.field_8873));
        player.armor.put(class_1304.field_6172, stack(class_1802.field_8218));
        player.mainHand = stack(class_1802.field_8371);
        player.offHand = stack(class_1802.field_8091);
        // The three armour pieces plus field_8371 in the main hand total 50. field_8091 in the off
        // hand adds nothing, while a class_1819 there adds 10.
        assertEquals(50f, WeightManager.calculateWeight(player));
        player.offHand = stack(new class_1819());
        assertEquals(60f, WeightManager.calculateWeight(player));
    }

    @Test
    void speedStepsAt50And70() {
        // The multiplier is 1.0 below 50, 0.85 from 50 up to just below 70, and 0.7 from 70
        // upward. Each boundary value belongs to the heavier band.
        assertEquals(1.0f, WeightManager.getSpeedMultiplier(49.9f));
        assertEquals(0.85f, WeightManager.getSpeedMultiplier(50f));
        assertEquals(0.85f, WeightManager.getSpeedMultiplier(69.9f));
        assertEquals(0.7f, WeightManager.getSpeedMultiplier(70f));
    }

    @Test
    void coloursByMaterialElseDefault() {
        assertEquals(0x00BFFF, WeightManager.getArmorColor(class_1802.field_8285));
        // A class_1738 made with 3 and field_8802 both get the default FFFFFF. class_1819 and
        // class_1753 share 5C3317, and class_1835 gets 888888.
        assertEquals(0xFFFFFF, WeightManager.getArmorColor(new class_1738(3)));
        assertEquals(0xFFFFFF, WeightManager.getArmorColor(class_1802.field_8802));
        assertEquals(0x5C3317, WeightManager.getWeaponColor(new class_1819()));
        assertEquals(0x2D1545, WeightManager.getWeaponColor(class_1802.field_22026));
        assertEquals(0x5C3317, WeightManager.getWeaponColor(new class_1753()));
        assertEquals(0x888888, WeightManager.getWeaponColor(new class_1835()));
    }
}
