/*
 * Carries a button press from the personal weapon screen to the server as four ints: a button
 * number, then x, y and z. On the sending side the int constructor builds the message and buffer
 * writes it. On the server the byte-buffer constructor reads it back in the same order, and
 * handler queues handleButtonAction with the sending player. Button 0 calls m_6915_ on that
 * player. Buttons 1 to 3 run the home, previous and next procedures with the world and the
 * position. Buttons 4 and 5 run the set and reset procedures with the player alone.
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
import ralbelia.lotw.procedures.GUIhomeProcedure;
import ralbelia.lotw.procedures.GUInextProcedure;
import ralbelia.lotw.procedures.GUIpreviousProcedure;
import ralbelia.lotw.procedures.PersonalWeaponGUIbuttonResetProcedure;
import ralbelia.lotw.procedures.PersonalWeaponGUIbuttonSetProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PersonalWeaponGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the fields in the order buffer writes them. Swapping the first two reads would turn
	 * button 3 at (10, 64, -5) into button 10, which matches no branch.
	 */
	public PersonalWeaponGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PersonalWeaponGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(PersonalWeaponGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(PersonalWeaponGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// This is set right after queuing, so the packet counts as handled before the queued
		// action runs.
		context.setPacketHandled(true);
	}

	/**
	 * Each check compares with a different constant, so at most one branch matches a press.
	 * Numbers outside 0 to 5 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			entity.m_6915_();
		}
		if (buttonID == 1) {
			GUIhomeProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			GUIpreviousProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			GUInextProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			PersonalWeaponGUIbuttonSetProcedure.execute(entity);
		}
		if (buttonID == 5) {
			PersonalWeaponGUIbuttonResetProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		LotwMod.addNetworkMessage(PersonalWeaponGUIButtonMessage.class, PersonalWeaponGUIButtonMessage::buffer, PersonalWeaponGUIButtonMessage::new, PersonalWeaponGUIButtonMessage::handler);
	}
}
