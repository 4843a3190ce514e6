// Stand-in for the game's sword item type (class_1829); not the game's code.
package net.minecraft;

public class class_1829 extends class_1792 {
}
