/*
 * Builds the radius readout the same way as the duration readout but without a unit. With "Radius"
 * as the upgrade target, it shows the radius times the current level and then times the next
 * level. Otherwise it shows the base radius.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnRadiusProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String variable_text = "";
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_upgrade.equals("Radius")) {
			// For example, a radius of 4 at level 2 gives "8 > 12".
			variable_text = new java.text.DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_radius
									* (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level)
							.replaceAll("\\.0$", "")
					+ " > "
					+ new java.text.DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_radius
									* ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level + 1))
							.replaceAll("\\.0$", "");
		} else {
			// The radius is shown unscaled when another stat is the upgrade target. A radius of 0,
			// as set when The Missing Person is equipped, shows as "0".
			variable_text = new java.text.DecimalFormat("##.##")
					.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_radius).replaceAll("\\.0$", "");
		}
		return variable_text;
	}
}
