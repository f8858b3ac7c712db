/*
 * Returns spell4_distancing_speed with a trailing ".0" stripped and " / Tick" appended, so 0.5
 * prints as "0.5 / Tick" and 1.0 as "1 / Tick". A null entity gives "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnDistancingSpeedProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_distancing_speed).replaceAll("\\.0$", "") + " / Tick";
	}
}
