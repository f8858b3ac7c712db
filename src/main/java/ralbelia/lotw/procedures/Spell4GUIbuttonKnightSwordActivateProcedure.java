/*
 * Spends 60 mana to raise spell4_weapon_knight_sword_count_max by one. This happens only for an
 * entity with a non-empty id, active spell 4 and at least 60 mana. Both changes go through the
 * player-variables capability, and each one is synced on its own.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonKnightSwordActivateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana >= 60) {
			{
				// The mana >= 60 check above keeps the result at zero or more: 75 mana becomes 15,
				// and exactly 60 becomes 0.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana - 60;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This read comes after the mana write, but it reads a different field, so the
				// order does not change this value. A max of 2 becomes 3.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_knight_sword_count_max + 1;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_weapon_knight_sword_count_max = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
