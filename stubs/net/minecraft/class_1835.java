// Stand-in for the game's trident item type (class_1835); not the game's code.
package net.minecraft;

public class class_1835 extends class_1792 {
}
