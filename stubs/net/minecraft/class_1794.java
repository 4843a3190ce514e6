// Stand-in for the game's hoe item type (class_1794); not the game's code.
package net.minecraft;

public class class_1794 extends class_1792 {
}
