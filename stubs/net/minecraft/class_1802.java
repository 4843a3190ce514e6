// Stand-in for the game's item list (class_1802): one distinct item for each field this mod names,
// armour with the game's protection values; not the game's code.
package net.minecraft;

public class class_1802 {
    // Armour of leather, chain, gold, iron, diamond and netherite: head, chest, legs, feet.
    public static final class_1792
            field_8267 = new class_1738(1), field_8577 = new class_1738(3), field_8570 = new class_1738(2), field_8370 = new class_1738(1),
            field_8283 = new class_1738(2), field_8873 = new class_1738(5), field_8218 = new class_1738(4), field_8313 = new class_1738(1),
            field_8862 = new class_1738(2), field_8678 = new class_1738(5), field_8416 = new class_1738(3), field_8753 = new class_1738(1),
            field_8743 = new class_1738(2), field_8523 = new class_1738(6), field_8396 = new class_1738(5), field_8660 = new class_1738(2),
            field_8805 = new class_1738(3), field_8058 = new class_1738(8), field_8348 = new class_1738(6), field_8285 = new class_1738(3),
            field_22027 = new class_1738(3), field_22028 = new class_1738(8), field_22029 = new class_1738(6), field_22030 = new class_1738(3);

    // Tools of wood, stone, gold, iron, diamond and netherite: sword, axe, pickaxe, shovel, hoe.
    public static final class_1792
            field_8091 = new class_1829(), field_8406 = new class_1743(), field_8647 = new class_1810(), field_8876 = new class_1821(), field_8167 = new class_1794(),
            field_8528 = new class_1829(), field_8062 = new class_1743(), field_8387 = new class_1810(), field_8776 = new class_1821(), field_8431 = new class_1794(),
            field_8845 = new class_1829(), field_8825 = new class_1743(), field_8335 = new class_1810(), field_8322 = new class_1821(), field_8303 = new class_1794(),
            field_8371 = new class_1829(), field_8475 = new class_1743(), field_8403 = new class_1810(), field_8699 = new class_1821(), field_8609 = new class_1794(),
            field_8802 = new class_1829(), field_8556 = new class_1743(), field_8377 = new class_1810(), field_8250 = new class_1821(), field_8527 = new class_1794(),
            field_22022 = new class_1829(), field_22025 = new class_1743(), field_22024 = new class_1810(), field_22023 = new class_1821(), field_22026 = new class_1794();
}
