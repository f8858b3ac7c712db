/*
 * Reports whether spell4_mode equals "Auto Single Shot" exactly. This is distinct from "Auto
 * Shot", so each mode matches only its own check, and a null entity gives false.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnModeAutoSingleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_mode)
						.equals("Auto Single Shot");
	}
}
