/*
 * Mod entry point for "lotw". The constructor registers the item, entity and menu registries on
 * the mod event bus. The class also owns one network channel, and addNetworkMessage adds message
 * types to it with ids counted up from 0.
 */
package ralbelia.lotw;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import ralbelia.lotw.init.LotwModEntities;
import ralbelia.lotw.init.LotwModItems;
import ralbelia.lotw.init.LotwModMenus;

@Mod("lotw")
public class LotwMod {
	public static final String MODID = "lotw";

	public LotwMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		LotwModItems.REGISTRY.register(bus);
		LotwModEntities.REGISTRY.register(bus);
		LotwModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named "lotw:lotw". Both peer checks compare the other side's reported version
	 * to PROTOCOL_VERSION with equals, so a peer that reports any other string is rejected.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	/**
	 * Holds the next free message id. Ids follow call order, so the first registered type gets 0
	 * and the second gets 1. Client and server must register types in the same order for an id to
	 * mean the same type on both sides.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
