/*
 * Builds the readout for the custom stat. When the upgrade target is "Custom", it shows the total
 * at the current level and at the next level, each being the parsed custom value times the level
 * or times the level plus one. Otherwise it shows the raw custom value, or nothing when the custom
 * label is empty.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnCustomValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String variable_text = "";
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_upgrade.equals("Custom")) {
			// For example, a value of "1.5" at level 2 gives 3 and 4.5, shown as "3 > 4.5".
			variable_text = new java.text.DecimalFormat("##.##")
							.format(new Object() {
								// Surrounding spaces are trimmed first. Text that cannot be parsed
								// falls back to 0 instead of throwing, so an empty or non-numeric
								// value shows as "0 > 0".
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}
									.convert((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_custom_value)
									* (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level)
							.replaceAll("\\.0$", "") + " > "
					+ new java.text.DecimalFormat("##.##")
							.format(new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}
									.convert((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_custom_value)
									* ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level + 1))
							.replaceAll("\\.0$", "");
		} else {
			// The label, not the value, decides whether anything shows, so a value stored without
			// a label stays hidden.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_custom.equals("")) {
				variable_text = "";
			} else {
				variable_text = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_custom_value;
			}
		}
		return variable_text;
	}
}
