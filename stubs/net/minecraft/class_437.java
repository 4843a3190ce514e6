// Stand-in for the game's screen (class_437); not the game's code.
package net.minecraft;

public class class_437 {
}
