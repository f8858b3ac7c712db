/*
 * Reports whether spell4_mode equals "Single Shot" exactly, using case-sensitive equality. "Auto
 * Single Shot" does not match, and a null entity gives false.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnModeSingleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_mode)
						.equals("Single Shot");
	}
}
