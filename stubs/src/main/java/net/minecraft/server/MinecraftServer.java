// Stand-in for Minecraft 1.20.1 (host, not the mod): the integrated server; it owns the command dispatcher.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public class MinecraftServer {
	private final Commands commands = new Commands();

	public Commands m_129892_() {
		return commands;
	}
}
