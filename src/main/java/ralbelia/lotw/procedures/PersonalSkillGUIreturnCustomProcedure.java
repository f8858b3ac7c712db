/*
 * Returns the personal_skill_custom text unchanged for display, or an empty string when the entity
 * is null.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnCustomProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_custom;
	}
}
