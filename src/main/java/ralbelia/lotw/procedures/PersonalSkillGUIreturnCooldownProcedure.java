/*
 * Returns the stored cooldown as text with at most two decimals and an "s" suffix, so 10 gives
 * "10s" and 2.5 gives "2.5s". A null entity gives an empty string.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnCooldownProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new java.text.DecimalFormat("##.##")
						.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_cooldown).replaceAll("\\.0$",
								"")
				+ "s";
	}
}
