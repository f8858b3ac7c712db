/*
 * Returns the sword status text for the spell 4 GUI as the current and next sword time, each being
 * 5 times the player's spell4_weapon_sword_level, or an empty string when the entity is null.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnSwordStatusProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Worked example: a level of 2.0 gives "10.0" and 3.0 gives "15.0", and removing ".0"
		// yields "10s > 15s". If the capability is absent, a fresh PlayerVariables supplies the
		// level.
		return (""

				+ 5 * ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_sword_level))
						.replace(".0", "")

				+ "s" + " > "

				+

				(("") + 5 * (((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_sword_level + 1)))
								.replace(".0", "")

				+ "s";
	}
}
