package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardGUIbuttonSave4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String alt = "";
		// Read both values before writing, or the second write would copy the slot onto itself and
		// lose the current text.
		alt = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard;
		String str = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard_save4;
		// This is a swap: save4 becomes the current text, and the old alternative_keyboard goes
		// into save4.
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			LotwModVariables.PlayerVariables playerVar = (LotwModVariables.PlayerVariables) capability;
			playerVar.alternative_keyboard = str;
			playerVar.syncPlayerVariables(entity);
		});
		String current = alt;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			LotwModVariables.PlayerVariables playerVar = (LotwModVariables.PlayerVariables) capability;
			playerVar.alternative_keyboard_save4 = current;
			playerVar.syncPlayerVariables(entity);
		});
	}
}
