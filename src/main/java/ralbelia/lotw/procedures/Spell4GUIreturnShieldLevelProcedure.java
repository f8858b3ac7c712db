/*
 * Returns spell4_weapon_shield_level as text with ".0" removed, read from the player-variables
 * capability or a default instance. A level of 3.0 shows "3", and a null entity yields "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnShieldLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_level).replace(".0", "");
	}
}
