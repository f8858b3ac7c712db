/*
 * Clears the player's main_key flag to false and syncs it; entities without the player-variables
 * capability are left unchanged.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class MainKeyReleaseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean _setval = false;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.main_key = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
