/*
 * Formats personal_weapon_pos_z as GUI text with at most two decimals: -1.5 gives "-1.5", 7.0
 * gives "7", 2.333 gives "2.33", and a null entity gives "".
 */
package ralbelia.lotw.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIreturnPosZProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##.##")
				.format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_z))
				.replaceAll("\\.0$", "");
	}
}
