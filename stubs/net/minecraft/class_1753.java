// Stand-in for the game's bow item type (class_1753); not the game's code.
package net.minecraft;

public class class_1753 extends class_1792 {
}
