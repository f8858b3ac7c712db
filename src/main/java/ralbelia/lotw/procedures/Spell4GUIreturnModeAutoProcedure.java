/*
 * Reports whether spell4_mode equals "Auto Shot" exactly, so case or spacing differences give
 * false. Both a null entity and any other mode give false.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnModeAutoProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_mode)
						.equals("Auto Shot");
	}
}
