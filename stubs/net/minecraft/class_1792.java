// Stand-in for the game's item (class_1792): each instance is one distinct item; not the game's code.
package net.minecraft;

public class class_1792 {
}
