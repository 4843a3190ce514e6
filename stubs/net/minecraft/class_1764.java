// Stand-in for the game's crossbow item type (class_1764); not the game's code.
package net.minecraft;

public class class_1764 extends class_1792 {
}
