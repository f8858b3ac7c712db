// Stand-in for Forge 1.20.1 (host, not the mod): opens a menu: the server builds its menu through the provider, then the client builds its own
// from the menu type and the extra data (the block position), and opens the screen registered for the type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import standin.Host;

public class NetworkHooks {
	private static int containerCounter;

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		if (player.f_36096_ != null)
			player.m_6915_();
		int id = containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
		player.f_36096_ = menu;
		MenuType<?> type = menu.m_6772_();
		Component title = containerSupplier.m_5446_();
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		Host.send(() -> {
			LocalPlayer local = Minecraft.m_91087_().f_91074_;
			AbstractContainerMenu clientMenu = type.create(id, local.m_150109_(), extraData);
			local.f_36096_ = clientMenu;
			Minecraft.m_91087_().m_91152_(MenuScreens.create(type, clientMenu, local.m_150109_(), title));
		});
	}
}
