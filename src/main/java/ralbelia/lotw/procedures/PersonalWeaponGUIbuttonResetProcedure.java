/*
 * Clears the stored personal weapon by writing ItemStack.f_41583_ into the player-variables
 * capability and syncing it, but only when the stored id is not empty.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIbuttonResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			{
				ItemStack _setval = ItemStack.f_41583_;
				// ifPresent leaves an entity that lacks the capability unchanged.
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
