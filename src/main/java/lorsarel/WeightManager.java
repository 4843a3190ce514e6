/*
 * Computes a load score from 0 to 100 from four equipment slots and both hands, turns a score into
 * a speed multiplier, and picks display colours for items. The weight methods hold no state. The
 * two colour methods compare an item by identity against fixed item constants, group by group,
 * return on the first match, and give 24-bit hex values.
 */
package lorsarel;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1819;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1835;

public class WeightManager {
    public static float calculateWeight(class_1657 player) {
        float weight = 0;

        // 盔甲总重量
        for (class_1304 slot : new class_1304[]{
                class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
        }) {
            // A slot that holds an item adds its getArmorWeight, which is 0 unless the item is a
            // class_1738.
            class_1799 armor = player.method_6118(slot);
            if (!armor.method_7960()) {
                weight += getArmorWeight(armor.method_7909());
            }
        }

        // 主副手
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        // The main hand counts only for items that isWeaponOrTool accepts, and the off hand only
        // for class_1819, which isWeaponOrTool also accepts, so a class_1819 adds 10 in either
        // hand.
        if (!mainHand.method_7960() && isWeaponOrTool(mainHand.method_7909())) {
            weight += 10;
        }
        if (!offHand.method_7960() && offHand.method_7909() instanceof class_1819) {
            weight += 10;
        }

        // The largest possible sum is four pieces at 20 plus 10 for each hand, exactly 100, so the
        // cap only guards the top end.
        return Math.min(weight, 100f);
    }

    private static float getArmorWeight(class_1792 item) {
        if (item instanceof class_1738 armor) {
            int defense = armor.method_7687();
            // The split is at defense 5: a defense of 4 gives 10, and 5 or more gives 20.
            return defense >= 5 ? 20 : 10;
        }
        return 0;
    }

    /**
     * instanceof also matches subclasses, so any item whose class extends one of these nine
     * counts.
     */
    public static boolean isWeaponOrTool(class_1792 item) {
        return item instanceof class_1829
                || item instanceof class_1743
                || item instanceof class_1810
                || item instanceof class_1821
                || item instanceof class_1794
                || item instanceof class_1753
                || item instanceof class_1764
                || item instanceof class_1819
                || item instanceof class_1835;
    }

    public static float getSpeedMultiplier(float weight) {
        // The multiplier steps rather than ramps: below 50 it is 1.0, from 50 to just under 70 it
        // is 0.85, and from 70 up it is 0.7; four 10-weight pieces and a main-hand tool make 50,
        // which gives 0.85.
        if (weight < 50) return 1.0f;
        if (weight < 70) return 0.85f;
        return 0.7f;
    }

    // =============== 颜色映射：盔甲 ===============
    public static int getArmorColor(class_1792 item) {
        // The constant checks run only for a class_1738; any other item, or a class_1738 outside
        // the six groups of four, falls through to white.
        if (item instanceof class_1738) {
            // 皮甲（皮革盔甲）
            if (item == class_1802.field_8267 || item == class_1802.field_8577 ||
                    item == class_1802.field_8570 || item == class_1802.field_8370) {
                return 0x8B4513; // 棕色
            }

            // 锁链甲
            if (item == class_1802.field_8283 || item == class_1802.field_8873 ||
                    item == class_1802.field_8218 || item == class_1802.field_8313) {
                return 0x9E9E9E; // 铁灰色
            }

            // 金甲
            if (item == class_1802.field_8862 || item == class_1802.field_8678 ||
                    item == class_1802.field_8416 || item == class_1802.field_8753) {
                return 0xFFD700; // 金色
            }

            // 铁甲
            if (item == class_1802.field_8743 || item == class_1802.field_8523 ||
                    item == class_1802.field_8396 || item == class_1802.field_8660) {
                return 0xC0C0C0; // 亮灰色
            }

            // 钻石甲
            if (item == class_1802.field_8805 || item == class_1802.field_8058 ||
                    item == class_1802.field_8348 || item == class_1802.field_8285) {
                return 0x00BFFF; // 天蓝色
            }

            // 下界合金甲
            if (item == class_1802.field_22027 || item == class_1802.field_22028 ||
                    item == class_1802.field_22029 || item == class_1802.field_22030) {
                return 0x4A235A; // 深紫色
            }
        }

        return 0xFFFFFF; // 默认：其他物品用白色
    }

    // =============== 颜色映射：武器 ===============
    public static int getWeaponColor(class_1792 item) {
        // 盾牌
        if (item instanceof class_1819) {
            // class_1819 is tested before any constant group and shares this colour with
            // class_1753 and class_1764 below.
            return 0x5C3317;
        }

        // 木质工具
        if (item == class_1802.field_8091 || item == class_1802.field_8406 ||
                item == class_1802.field_8647 || item == class_1802.field_8876 ||
                item == class_1802.field_8167) {
            return 0x4A2C0A;
        }

        // 石质工具
        if (item == class_1802.field_8528 || item == class_1802.field_8062 ||
                item == class_1802.field_8387 || item == class_1802.field_8776 ||
                item == class_1802.field_8431) {
            return 0x4A4A4A;
        }

        // 金质工具
        if (item == class_1802.field_8845 || item == class_1802.field_8825 ||
                item == class_1802.field_8335 || item == class_1802.field_8322 ||
                item == class_1802.field_8303) {
            return 0xB8860B;
        }

        // 铁质工具
        if (item == class_1802.field_8371 || item == class_1802.field_8475 ||
                item == class_1802.field_8403 || item == class_1802.field_8699 ||
                item == class_1802.field_8609) {
            return 0x808080;
        }

        // 钻石工具
        if (item == class_1802.field_8802 || item == class_1802.field_8556 ||
                item == class_1802.field_8377 || item == class_1802.field_8250 ||
                item == class_1802.field_8527) {
            return 0x0080AA;
        }

        // 下界合金工具
        if (item == class_1802.field_22022 || item == class_1802.field_22025 ||
                item == class_1802.field_22024 || item == class_1802.field_22023 ||
                item == class_1802.field_22026) {
            return 0x2D1545;
        }

        // 远程：弓与弩
        if (item instanceof class_1753 || item instanceof class_1764) {
            return 0x5C3317;
        }

        // This is the fallback for any item outside the listed groups, including items that
        // isWeaponOrTool accepts but that no group names.
        return 0x888888;
    }
}
