/*
 * Handles the spell 4 anchor activation button: when the player's id is non-empty, spell is 4 and
 * mana is at least 60, it spends 60 mana and raises spell4_weapon_anchor_count_max by one.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonAnchorActivateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If any condition fails, both values stay as they are; e.g. mana 59 does nothing, while
		// mana 75 becomes 15 and a count max of 2 becomes 3.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals("")
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana >= 60) {
			{
				// Mana is deducted first, and each write makes its own syncPlayerVariables call,
				// so two syncs go out, mana before count max.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana - 60;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_anchor_count_max
						+ 1;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_weapon_anchor_count_max = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
