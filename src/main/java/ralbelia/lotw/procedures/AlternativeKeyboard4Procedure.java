/*
 * Appends "4" to the player's alternative_keyboard string and syncs it, so "12" becomes "124". The
 * read falls back to a new PlayerVariables when the capability is missing, and ifPresent then
 * skips the write.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboard4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard + "4";
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
