/*
 * Returns spell4_distance as text with ".0" removed, read from the player-variables capability or
 * a default instance. For example, 8.0 prints as "8", and a null entity yields "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnDistanceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_distance).replace(".0", "");
	}
}
