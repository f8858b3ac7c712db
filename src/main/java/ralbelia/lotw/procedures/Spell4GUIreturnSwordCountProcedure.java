/*
 * Formats "count/max" from spell4_weapon_sword_count and spell4_weapon_sword_count_max. Each value
 * is read separately from the capability, or a default PlayerVariables when absent, and has ".0"
 * removed. For example, 3.0 and 6.0 give "3/6", and a null entity gives "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnSwordCountProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (""
				+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_sword_count).replace(".0", "")
				+ "/"
				+ ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_sword_count_max).replace(".0",
								"");
	}
}
