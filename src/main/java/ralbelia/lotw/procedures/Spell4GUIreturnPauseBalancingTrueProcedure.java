/*
 * Returns the spell4_pause_balancing flag from the player-variables capability, falling back to a
 * new default PlayerVariables, and returns false when the entity is null.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnPauseBalancingTrueProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_pause_balancing;
	}
}
