/*
 * Builds "current > next" from spell4_weapon_lantern_level, with each side multiplied by 1 and
 * ".0" removed. The next value is the level plus one, so a level of 2.0 gives "2 > 3". A null
 * entity returns an empty string.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnLanternStatusProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + 1 * (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_lantern_level).replace(".0", "") + " > "
				+ ("" + 1 * ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_lantern_level + 1))
								.replace(".0", "");
	}
}
