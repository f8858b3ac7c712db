/*
 * Returns the personal_weapon_rotation_reverse flag for a GUI check: false for a null entity, and
 * read from a fresh PlayerVariables when the capability is absent.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIreturnReverseRotationTrueProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_rotation_reverse;
	}
}
