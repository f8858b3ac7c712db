/*
 * Carries a press on the 54-button keyboard screen as four ints, the button index and a position.
 * The handler dispatches each index from 0 to 53 to one action on the main thread. The first 43
 * indices and the clear and six save buttons call procedures that receive only the player. Index
 * 49 calls a player method, and 50 to 52 run the home, previous and next page procedures with the
 * position from the packet. The constructor and buffer() share the field order, and
 * registerMessage adds the type to the channel during common setup.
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
import ralbelia.lotw.procedures.AlternativeKeyboard0Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard1Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard2Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard3Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard4Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard5Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard6Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard7Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard8Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboard9Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardAProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardBProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCustom2Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCustom3Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCustom4Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCustom5Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCustom6Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardCustomProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardDProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardEProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardFProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonClearProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonDeleteProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonSave2Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonSave3Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonSave4Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonSave5Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonSave6Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIbuttonSaveProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardHProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardIProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardJProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardKProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardLProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardMProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardNProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardOProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardPProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardQProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardRProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardSProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardTProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardUProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardVProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardWProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardXProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardYProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardZProcedure;
import ralbelia.lotw.procedures.GUIhomeProcedure;
import ralbelia.lotw.procedures.GUInextProcedure;
import ralbelia.lotw.procedures.GUIpreviousProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AlternativeKeyboardGUI2ButtonMessage {
	/**
	 * Encoded as four ints in the order buttonID, x, y, z, 16 bytes per message.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Must read in the order buffer() writes; a mismatch would shift the index into a coordinate
	 * and dispatch the wrong key.
	 */
	public AlternativeKeyboardGUI2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AlternativeKeyboardGUI2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AlternativeKeyboardGUI2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AlternativeKeyboardGUI2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Packet handlers start on the network thread, so the dispatch is queued to run on the
		// main game thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// Flagged handled immediately; the queued dispatch runs afterwards.
		context.setPacketHandled(true);
	}

	/**
	 * A chain of independent ifs over distinct values, so at most one action runs per press, and
	 * any index outside 0 to 53 is ignored. world is read on every call but used only by the three
	 * page procedures at 50 to 52. The index values are fixed by the sending screen, so
	 * renumbering here without changing the screen sends presses to the wrong procedures.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Indices 0 to 25 go in alphabetical order to the procedures named A to Z, so the index is
		// the letter's position counted from 0: index 10 reaches the K procedure, since A is 0 and
		// K is the eleventh letter.
		if (buttonID == 0) {
			AlternativeKeyboardAProcedure.execute(entity);
		}
		if (buttonID == 1) {
			AlternativeKeyboardBProcedure.execute(entity);
		}
		if (buttonID == 2) {
			AlternativeKeyboardCProcedure.execute(entity);
		}
		if (buttonID == 3) {
			AlternativeKeyboardDProcedure.execute(entity);
		}
		if (buttonID == 4) {
			AlternativeKeyboardEProcedure.execute(entity);
		}
		if (buttonID == 5) {
			AlternativeKeyboardFProcedure.execute(entity);
		}
		if (buttonID == 6) {
			AlternativeKeyboardGProcedure.execute(entity);
		}
		if (buttonID == 7) {
			AlternativeKeyboardHProcedure.execute(entity);
		}
		if (buttonID == 8) {
			AlternativeKeyboardIProcedure.execute(entity);
		}
		if (buttonID == 9) {
			AlternativeKeyboardJProcedure.execute(entity);
		}
		if (buttonID == 10) {
			AlternativeKeyboardKProcedure.execute(entity);
		}
		if (buttonID == 11) {
			AlternativeKeyboardLProcedure.execute(entity);
		}
		if (buttonID == 12) {
			AlternativeKeyboardMProcedure.execute(entity);
		}
		if (buttonID == 13) {
			AlternativeKeyboardNProcedure.execute(entity);
		}
		if (buttonID == 14) {
			AlternativeKeyboardOProcedure.execute(entity);
		}
		if (buttonID == 15) {
			AlternativeKeyboardPProcedure.execute(entity);
		}
		if (buttonID == 16) {
			AlternativeKeyboardQProcedure.execute(entity);
		}
		if (buttonID == 17) {
			AlternativeKeyboardRProcedure.execute(entity);
		}
		if (buttonID == 18) {
			AlternativeKeyboardSProcedure.execute(entity);
		}
		if (buttonID == 19) {
			AlternativeKeyboardTProcedure.execute(entity);
		}
		if (buttonID == 20) {
			AlternativeKeyboardUProcedure.execute(entity);
		}
		if (buttonID == 21) {
			AlternativeKeyboardVProcedure.execute(entity);
		}
		if (buttonID == 22) {
			AlternativeKeyboardWProcedure.execute(entity);
		}
		if (buttonID == 23) {
			AlternativeKeyboardXProcedure.execute(entity);
		}
		if (buttonID == 24) {
			AlternativeKeyboardYProcedure.execute(entity);
		}
		if (buttonID == 25) {
			AlternativeKeyboardZProcedure.execute(entity);
		}
		// Indices 26 to 35 go to the procedures named 0 to 9, offset by 26: index 30 is 26 plus 4,
		// so it reaches the 4 procedure.
		if (buttonID == 26) {
			AlternativeKeyboard0Procedure.execute(entity);
		}
		if (buttonID == 27) {
			AlternativeKeyboard1Procedure.execute(entity);
		}
		if (buttonID == 28) {
			AlternativeKeyboard2Procedure.execute(entity);
		}
		if (buttonID == 29) {
			AlternativeKeyboard3Procedure.execute(entity);
		}
		if (buttonID == 30) {
			AlternativeKeyboard4Procedure.execute(entity);
		}
		if (buttonID == 31) {
			AlternativeKeyboard5Procedure.execute(entity);
		}
		if (buttonID == 32) {
			AlternativeKeyboard6Procedure.execute(entity);
		}
		if (buttonID == 33) {
			AlternativeKeyboard7Procedure.execute(entity);
		}
		if (buttonID == 34) {
			AlternativeKeyboard8Procedure.execute(entity);
		}
		if (buttonID == 35) {
			AlternativeKeyboard9Procedure.execute(entity);
		}
		// Index 36 reaches the delete procedure; like the keys above it gets only the player, with
		// no position.
		if (buttonID == 36) {
			AlternativeKeyboardGUIbuttonDeleteProcedure.execute(entity);
		}
		// Indices 37 to 42 cover the six custom procedures in order: 37 is the first, unnumbered
		// one and 42 is Custom6.
		if (buttonID == 37) {
			AlternativeKeyboardCustomProcedure.execute(entity);
		}
		if (buttonID == 38) {
			AlternativeKeyboardCustom2Procedure.execute(entity);
		}
		if (buttonID == 39) {
			AlternativeKeyboardCustom3Procedure.execute(entity);
		}
		if (buttonID == 40) {
			AlternativeKeyboardCustom4Procedure.execute(entity);
		}
		if (buttonID == 41) {
			AlternativeKeyboardCustom5Procedure.execute(entity);
		}
		if (buttonID == 42) {
			AlternativeKeyboardCustom6Procedure.execute(entity);
		}
		// Index 43 is the clear procedure and 44 to 48 are save procedures 1 to 5; save 6 is not
		// in this run.
		if (buttonID == 43) {
			AlternativeKeyboardGUIbuttonClearProcedure.execute(entity);
		}
		if (buttonID == 44) {
			AlternativeKeyboardGUIbuttonSaveProcedure.execute(entity);
		}
		if (buttonID == 45) {
			AlternativeKeyboardGUIbuttonSave2Procedure.execute(entity);
		}
		if (buttonID == 46) {
			AlternativeKeyboardGUIbuttonSave3Procedure.execute(entity);
		}
		if (buttonID == 47) {
			AlternativeKeyboardGUIbuttonSave4Procedure.execute(entity);
		}
		if (buttonID == 48) {
			AlternativeKeyboardGUIbuttonSave5Procedure.execute(entity);
		}
		// Index 49 calls a player method directly instead of a procedure, as index 0 does on the
		// other screens' messages.
		if (buttonID == 49) {
			entity.m_6915_();
		}
		// Indices 50 to 52 are the only branches that use world and the x, y and z carried by the
		// packet, passing them unchanged to the home, previous and next page procedures.
		if (buttonID == 50) {
			GUIhomeProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 51) {
			GUIpreviousProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 52) {
			GUInextProcedure.execute(world, x, y, z, entity);
		}
		// Save 6 sits at 53, after the page buttons rather than after save 5 at 48, so its index
		// has to match the sending screen exactly.
		if (buttonID == 53) {
			AlternativeKeyboardGUIbuttonSave6Procedure.execute(entity);
		}
	}

	/**
	 * Runs once in common setup to add this message's encoder, decoding constructor and handler to
	 * the channel.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		LotwMod.addNetworkMessage(AlternativeKeyboardGUI2ButtonMessage.class, AlternativeKeyboardGUI2ButtonMessage::buffer, AlternativeKeyboardGUI2ButtonMessage::new, AlternativeKeyboardGUI2ButtonMessage::handler);
	}
}
