// Stand-in for the game's axe item type (class_1743); not the game's code.
package net.minecraft;

public class class_1743 extends class_1792 {
}
