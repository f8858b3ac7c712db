/*
 * Moves the player's book_page back by two, keeps it at least 1, syncs each change and reopens the
 * book screen through GUIopenProcedure.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import ralbelia.lotw.network.LotwModVariables;

public class GUIpreviousProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Subtracting first and clamping after means page 2 drops to 0 and is then raised to
			// 1, while page 3 lands on 1 directly.
			double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page - 2;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.book_page = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Re-reads the stored value, so the clamp sees the result of the subtraction above.
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).book_page < 1) {
			double _setval = 1;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.book_page = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		GUIopenProcedure.execute(world, x, y, z, entity);
	}
}
