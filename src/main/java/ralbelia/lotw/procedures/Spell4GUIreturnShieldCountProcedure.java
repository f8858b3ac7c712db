/*
 * Formats "count/max" from spell4_weapon_shield_count and spell4_weapon_shield_count_max. Each
 * value is read separately from the capability, or a default PlayerVariables when absent, and has
 * ".0" removed. For example, 2.0 and 5.0 give "2/5", and a null entity gives "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnShieldCountProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (""
				+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_count).replace(".0", "")
				+ "/"
				+ ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_count_max).replace(".0",
								"");
	}
}
