/*
 * Appends "v" to the entity's alternative_keyboard text, so "ab" becomes "abv", then syncs the
 * player variables.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardVProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard + "v";
		// Without the capability, ifPresent skips this write, so nothing changes or syncs.
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
