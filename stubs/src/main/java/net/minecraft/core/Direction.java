// Stand-in for Minecraft 1.20.1 (host, not the mod): a side of a block; the mod only passes null.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
