/*
 * Reports whether spell4_mode equals "Multiple Shot" exactly, using case-sensitive equality. Every
 * other mode string gives false, as does a null entity.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnModeMultipleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_mode)
						.equals("Multiple Shot");
	}
}
