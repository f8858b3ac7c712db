// Stand-in for Minecraft 1.20.1 (host, not the mod): the font; nothing is measured or drawn.
package net.minecraft.client.gui;

public class Font {
}
