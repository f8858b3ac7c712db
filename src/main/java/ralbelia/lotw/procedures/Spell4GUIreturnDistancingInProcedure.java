/*
 * Returns spell4_distancing_in as text, read from the player-variables capability or a default
 * instance. The regex strips ".0" only at the end, so 3.0 gives "3" while 2.05 stays whole.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnDistancingInProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_distancing_in).replaceAll("\\.0$", "");
	}
}
