/*
 * Only for a player with a non-empty id and spell 4, sets spell4_distance_set to 2. The reduce
 * procedure sets 1 and the release procedure sets 0, so the field records a state, not an amount.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4keyDistanceAddRunProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			{
				double _setval = 2;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_distance_set = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
