/*
 * Builds the mana status text from the player's mana_charge, mana and mana_max, choosing one of
 * three layouts by mana_display_style. Any other style value yields an empty string. Each number
 * goes through DecimalFormat("##.##"), which keeps at most two fraction digits and drops trailing
 * zeros.
 */
package ralbelia.lotw.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class GUIreturnManaProcedure {
	public static String execute(Entity entity) {
		// A null entity gets the empty string rather than any text.
		if (entity == null)
			return "";
		String variable_text = "";
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).mana_display_style == 1) {
			// Style 1 labels both parts: charge 12.5, mana 30 and max 100 give "Charge 12.5/60 |
			// Mana 30/100".
			variable_text = "Charge " + new DecimalFormat("##.##")
					.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LotwModVariables.PlayerVariables())).mana_charge)
					+ "/60" + " | Mana " + new DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LotwModVariables.PlayerVariables())).mana)
					+ "/" + new DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LotwModVariables.PlayerVariables())).mana_max);
		}
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).mana_display_style == 2) {
			// Style 2 is the same layout without the words, for example "12.5/60 | 30/100".
			variable_text = new DecimalFormat("##.##").format(
					(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana_charge)
					+ "/60" + " | "
					+ new DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LotwModVariables.PlayerVariables())).mana)
					+ "/" + new DecimalFormat("##.##")
							.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LotwModVariables.PlayerVariables())).mana_max);
		}
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).mana_display_style == 3) {
			// Style 3 shows only mana over its maximum, such as "30/100"; the charge is left out.
			variable_text = new DecimalFormat("##.##").format(
					(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana)
					+ "/" + new DecimalFormat("##.##").format(
							(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana_max);
		}
		return variable_text;
	}
}
