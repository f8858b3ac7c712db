/*
 * Removes the last character of the player's alternative_keyboard text and syncs the shorter
 * value, working like a backspace.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardGUIbuttonDeleteProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This length check matters: on an empty string the end index below would be -1, and
		// substring would throw.
		if (0 < (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard.length()) {
			// Example: "abc" has length 3, so substring(0, 2) gives "ab". A one-character string
			// becomes empty.
			String _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard
							.substring(0, (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard.length() - 1);
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.alternative_keyboard = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
