/*
 * Handles the upgrade button. The player needs a non-empty id, a selected skill other than
 * "Nothing" and at least 20 mana. When all three hold, it takes 20 mana and raises
 * personal_skill_level by one. Mana is written before the level, and each write is synced on its
 * own.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIbuttonUpgradeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals("")
				&& !(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill.equals("Nothing")) {
			// For example, 50 mana and level 2 become 30 mana and level 3, while 19 mana leaves
			// both untouched.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana >= 20) {
				{
					double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana - 20;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mana = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_level + 1;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_skill_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
