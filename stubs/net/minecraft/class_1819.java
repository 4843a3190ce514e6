// Stand-in for the game's shield item type (class_1819); not the game's code.
package net.minecraft;

public class class_1819 extends class_1792 {
}
