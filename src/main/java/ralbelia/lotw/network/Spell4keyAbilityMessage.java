/*
 * Defines a key message of two ints, type and pressedms, sent to the server and queued there for
 * pressAction. The two constructors and buffer form the codec, and registerMessage hands it and
 * handler to LotwMod during common setup.
 */
package ralbelia.lotw.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import ralbelia.lotw.LotwMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Spell4keyAbilityMessage {
	int type, pressedms;

	public Spell4keyAbilityMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decoder: reads type then pressedms, matching the order buffer writes them.
	 */
	public Spell4keyAbilityMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	/**
	 * Encoder: writes 8 bytes, type then pressedms, each as a 4-byte int.
	 */
	public static void buffer(Spell4keyAbilityMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * The call is queued for the main thread with the connection's sender, while
	 * setPacketHandled(true) runs at once, before it.
	 */
	public static void handler(Spell4keyAbilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
	}

	/**
	 * Subscribed on the mod event bus for common setup; the FriendlyByteBuf constructor serves as
	 * the decoder.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		LotwMod.addNetworkMessage(Spell4keyAbilityMessage.class, Spell4keyAbilityMessage::buffer, Spell4keyAbilityMessage::new, Spell4keyAbilityMessage::handler);
	}
}
