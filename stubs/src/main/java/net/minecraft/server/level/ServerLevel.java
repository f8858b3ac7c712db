// Stand-in for Minecraft 1.20.1 (host, not the mod): the server's level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) {
		super(server, false);
	}

	@Override
	public MinecraftServer m_7654_() {
		return super.m_7654_();
	}
}
