// Stand-in for the game's pickaxe item type (class_1810); not the game's code.
package net.minecraft;

public class class_1810 extends class_1792 {
}
