/*
 * Builds the duration readout for the GUI. When the upgrade target is "Duration", it shows the
 * base duration times the current level and then times the next level, each with an "s" suffix.
 * Otherwise it shows the base duration alone.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnDurationProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String variable_text = "";
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_upgrade.equals("Duration")) {
			// For example, a duration of 10 at level 2 gives "20s > 30s", and at level 1 it gives
			// "10s > 20s".
			variable_text = new java.text.DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_duration
									* (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level)
							.replaceAll("\\.0$", "")
					+ "s > "
					+ new java.text.DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_duration
									* ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level + 1))
							.replaceAll("\\.0$", "")
					+ "s";
		} else {
			// The duration is not scaled here, so the level has no effect on the shown value when
			// another stat is the upgrade target.
			variable_text = new java.text.DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_duration)
							.replaceAll("\\.0$", "")
					+ "s";
		}
		return variable_text;
	}
}
