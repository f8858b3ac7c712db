/*
 * Resets the player's mana_charge to 0 and fills mana up to mana_max, syncing after each of the
 * two writes.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class GetManaCreativeLoopProcedure {

	public static void execute(Entity entity) {

		if (entity == null) {
			return;
		}
		{
			double _setval = 0;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.mana_charge = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// mana_max comes from the capability, falling back to a new PlayerVariables when absent,
		// in which case the write below does nothing.
		double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana_max;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.mana = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
