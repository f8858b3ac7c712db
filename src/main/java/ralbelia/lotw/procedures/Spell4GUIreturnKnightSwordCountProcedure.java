/*
 * Formats "max (current Showing)", with the maximum first, from
 * spell4_weapon_knight_sword_count_max and spell4_weapon_knight_sword_count. Each value is read
 * separately from the capability or a default instance and has ".0" removed. For example, 4.0 and
 * 2.0 give "4 (2 Showing)".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnKnightSwordCountProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_knight_sword_count_max).replace(".0", "")
				+ " ("
				+ ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_knight_sword_count).replace(".0",
								"")
				+ " Showing)";
	}
}
