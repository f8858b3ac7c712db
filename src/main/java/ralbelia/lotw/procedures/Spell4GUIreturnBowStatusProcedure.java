/*
 * Builds the text "current > next" from spell4_weapon_bow_level, with each side multiplied by 5.
 * For example, a level of 2.0 gives "10 > 15". A null entity gives "".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnBowStatusProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each side reads the player-variables capability, or a fresh default PlayerVariables when
		// the capability is absent, then strips ".0" from the product.
		return ("" + 5 * (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_bow_level).replace(".0", "") + " > " + (""
						+ 5 * ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_bow_level + 1))
								.replace(".0", "");
	}
}
