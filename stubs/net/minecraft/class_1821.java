// Stand-in for the game's shovel item type (class_1821); not the game's code.
package net.minecraft;

public class class_1821 extends class_1792 {
}
