/*
 * Returns the entity's current alternative_keyboard text, or an empty string for a null entity;
 * without the capability, a fresh PlayerVariables supplies it.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardGUIreturnTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard;
	}
}
