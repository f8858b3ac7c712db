package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4distanceProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Mode 1 decrements only while the distance is above 0. For example, 1 becomes 0, and
		// later calls then stop changing it.
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_distance_set == 1
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_distance > 0) {
			double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).spell4_distance - 1;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.spell4_distance = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Mode 2 increments only while the distance is below 100; 99 becomes 100 and then stays
		// there. The check re-reads the capability, but since the set value cannot be both 1 and
		// 2, at most one branch changes the distance per call.
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_distance_set == 2
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_distance < 100) {
			double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).spell4_distance + 1;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.spell4_distance = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
