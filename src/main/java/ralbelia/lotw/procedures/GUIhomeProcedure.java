/*
 * Sets the player's book_page to 3, syncs it, and then calls GUIopenProcedure with the same world,
 * position and entity. The page is written first, so it is already stored when that call starts.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import ralbelia.lotw.network.LotwModVariables;

public class GUIhomeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Page 3 is the menu page.
		double _setval = 3;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.book_page = _setval;
			capability.syncPlayerVariables(entity);
		});
		// Runs even when the capability is missing and the page write was skipped.
		GUIopenProcedure.execute(world, x, y, z, entity);
	}
}
