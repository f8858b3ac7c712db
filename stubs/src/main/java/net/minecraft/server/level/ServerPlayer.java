// Stand-in for Minecraft 1.20.1 (host, not the mod): the server's player; closing its container closes the client's screen too.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

import standin.Host;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	@Override
	public void m_6915_() {
		super.m_6915_();
		Host.send(() -> Minecraft.m_91087_().m_91152_(null));
	}
}
