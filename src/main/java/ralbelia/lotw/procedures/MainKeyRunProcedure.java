/*
 * Sets the player's main_key flag to true and syncs it. A null entity or a missing capability
 * changes nothing, and no code in this file sets the flag back.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class MainKeyRunProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean _setval = true;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.main_key = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
