/*
 * Builds "currents > nexts" from spell4_weapon_shield_level, with each side multiplied by 5,
 * stripped of ".0" and suffixed with "s". For example, a level of 1.0 gives "5s > 10s". A null
 * entity yields an empty string.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnShieldStatusProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (""
				+ 5 * (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_level).replace(".0", "")
				+ "s > " + ("" + 5 * ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_level + 1)).replace(".0",
								"")
				+ "s";
	}
}
