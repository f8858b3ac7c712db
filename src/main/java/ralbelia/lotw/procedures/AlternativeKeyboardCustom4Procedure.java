/*
 * Appends ":" to the player's alternative_keyboard text and syncs it. A null entity or a missing
 * capability leaves everything unchanged.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardCustom4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Example: "ab" becomes "ab:". Without the capability, the fallback value is built but
		// never written.
		String _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard + ":";
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
