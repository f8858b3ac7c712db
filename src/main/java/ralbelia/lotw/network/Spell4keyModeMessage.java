/*
 * Sends a key event to the server as two ints, type and pressedms, and runs
 * Spell4keyModeRunProcedure for the sender when type is 0. The two constructors and buffer form
 * the codec, handler queues pressAction on the main thread, and registerMessage hands them to
 * LotwMod during common setup.
 */
package ralbelia.lotw.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import ralbelia.lotw.LotwMod;
import ralbelia.lotw.procedures.Spell4keyModeRunProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Spell4keyModeMessage {
	int type, pressedms;

	public Spell4keyModeMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decoder: reads type then pressedms, the order buffer writes them.
	 */
	public Spell4keyModeMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	/**
	 * Encoder: writes 8 bytes, type then pressedms, each as a 4-byte int.
	 */
	public static void buffer(Spell4keyModeMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * The lambda is queued for the main thread with the connection's sender;
	 * setPacketHandled(true) runs at once.
	 */
	public static void handler(Spell4keyModeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Type 0 is the only branch, and it passes just the player; every other type returns with no
	 * effect.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		if (type == 0) {
			Spell4keyModeRunProcedure.execute(entity);
		}
	}

	/**
	 * Runs on the mod event bus at common setup; the FriendlyByteBuf constructor is the decoder.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		LotwMod.addNetworkMessage(Spell4keyModeMessage.class, Spell4keyModeMessage::buffer, Spell4keyModeMessage::new, Spell4keyModeMessage::handler);
	}
}
