package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import ralbelia.lotw.network.LotwModVariables;

/**
 * Takes the pending summon, so the next tick runs the reverse recall again.
 */
public class Spell4weaponSummonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.spell4_can_summon = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
