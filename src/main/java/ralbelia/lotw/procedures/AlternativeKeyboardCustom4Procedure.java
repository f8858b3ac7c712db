package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardCustom4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Appends ":" to alternative_keyboard. If the capability is absent, the read falls back to
		// a default and nothing is written.
		String alt = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard + ":";
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			LotwModVariables.PlayerVariables playerVar = (LotwModVariables.PlayerVariables) capability;
			playerVar.alternative_keyboard = alt;
			playerVar.syncPlayerVariables(entity);
		});
	}
}
