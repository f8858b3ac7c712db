/*
 * Returns spell4_guard_pose_distance as text, read from the player-variables capability or a
 * default instance. Only a trailing ".0" is stripped, so 6.0 shows "6", and a null entity yields
 * "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnGuardPoseProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose_distance).replaceAll("\\.0$", "");
	}
}
