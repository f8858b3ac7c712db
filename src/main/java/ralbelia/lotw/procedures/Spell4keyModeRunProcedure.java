/*
 * Cycles the player's spell-4 firing mode one step per call, but only while the player has a
 * non-empty id and spell 4 selected. The new mode is written back through the player-variables
 * capability and then synced with syncPlayerVariables.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4keyModeRunProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			String mode = "";
			// The order is Multiple Shot, Single Shot, Auto Single Shot, Auto Shot, then back to
			// Multiple Shot. Any value outside these four also becomes Multiple Shot. Example:
			// "Single Shot" gives "Auto Single Shot".
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Multiple Shot")) {
				mode = "Single Shot";
			} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Single Shot")) {
				mode = "Auto Single Shot";
			} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Auto Single Shot")) {
				mode = "Auto Shot";
			} else {
				mode = "Multiple Shot";
			}
			{
				String _setval = mode;
				// The write uses ifPresent, so with no capability the fallback PlayerVariables
				// read above is thrown away and nothing changes.
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_mode = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
