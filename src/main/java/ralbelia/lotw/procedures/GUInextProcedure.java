/*
 * Advances the player's book_page by two, syncs the new value, then reopens the book screen
 * through GUIopenProcedure.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import ralbelia.lotw.network.LotwModVariables;

public class GUInextProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The step is two pages, so for example page 1 becomes 3 and page 4 becomes 6.
		double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).book_page + 2;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.book_page = _setval;
			capability.syncPlayerVariables(entity);
		});
		GUIopenProcedure.execute(world, x, y, z, entity);
	}
}
