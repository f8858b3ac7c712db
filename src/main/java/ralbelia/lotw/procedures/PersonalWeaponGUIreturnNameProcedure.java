/*
 * Builds the display text for the stored personal_weapon: "No Required" when its m_41611_ string
 * is "[Air]", otherwise that string without its first and last characters.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIreturnNameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String variable_text = "";
		// Without the capability, orElse supplies a fresh PlayerVariables and the text comes from
		// its personal_weapon.
		if (((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon.m_41611_().getString())
				.equals("[Air]")) {
			variable_text = "No Required";
		} else {
			// Trims one character from each end, so "[Stone]" becomes "Stone"; the string needs at
			// least two characters.
			variable_text = ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon.m_41611_()
					.getString()).substring(1, (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()))
							.personal_weapon.m_41611_().getString().length() - 1);
		}
		return variable_text;
	}
}
