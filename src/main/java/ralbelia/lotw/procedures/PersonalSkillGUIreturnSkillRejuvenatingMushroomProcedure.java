/*
 * Returns true only when the selected personal skill is exactly "Rejuvenating Mushroom", and the
 * match is case-sensitive. A null entity gives false.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIreturnSkillRejuvenatingMushroomProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill.equals("Rejuvenating Mushroom");
	}
}
