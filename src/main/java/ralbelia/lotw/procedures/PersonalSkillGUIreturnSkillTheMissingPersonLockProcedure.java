/*
 * Returns true until the first paid press of The Missing Person button sets
 * personal_skill_skill_the_missing_person. A null entity gives false.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnSkillTheMissingPersonLockProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_skill_the_missing_person;
	}
}
