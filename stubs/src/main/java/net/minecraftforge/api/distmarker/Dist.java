// Stand-in for Forge 1.20.1 (host, not the mod): the physical side.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
