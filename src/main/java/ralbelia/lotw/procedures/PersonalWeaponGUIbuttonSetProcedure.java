/*
 * Stores a copy source for the personal weapon in the player-variables capability and syncs it,
 * but only when the stored id is not empty.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIbuttonSetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			{
				// A living entity supplies the stack from _livEnt.m_21206_(); any other entity
				// stores ItemStack.f_41583_ instead.
				ItemStack _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
