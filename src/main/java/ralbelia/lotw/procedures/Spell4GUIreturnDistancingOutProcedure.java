/*
 * Returns spell4_distancing_out as text, read from the player-variables capability or a default
 * instance. The regex strips only a trailing ".0", so 4.0 prints as "4" and 1.05 is unchanged.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnDistancingOutProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_distancing_out).replaceAll("\\.0$", "");
	}
}
