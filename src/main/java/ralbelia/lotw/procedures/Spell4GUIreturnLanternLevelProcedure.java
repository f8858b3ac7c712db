/*
 * Returns spell4_weapon_lantern_level as text with ".0" removed, read from the player-variables
 * capability or a default instance. A level of 2.0 shows as "2", and a null entity yields "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnLanternLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_lantern_level).replace(".0", "");
	}
}
