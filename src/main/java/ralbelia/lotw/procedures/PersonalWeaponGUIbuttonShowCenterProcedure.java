/*
 * Flips the personal_weapon_show_center flag in the entity's player-variables capability and syncs
 * the new value; when the stored id is empty, nothing changes.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIbuttonShowCenterProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			// The flag is read once to choose the branch, and the opposite value is written, so
			// repeated calls alternate between true and false.
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_show_center) {
				{
					boolean _setval = true;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_weapon_show_center = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					boolean _setval = false;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_weapon_show_center = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
