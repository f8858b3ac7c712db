// Stand-in for Minecraft 1.20.1 (host, not the mod): the spawn category of an entity kind.
package net.minecraft.world.entity;

public enum MobCategory {
	MISC
}
