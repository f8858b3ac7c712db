/*
 * Handles the spell 4 anchor level button: when the player's id is non-empty, spell is 4 and mana
 * is at least 20, it spends 20 mana and raises spell4_weapon_anchor_level by one.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonAnchorLevelUpgradeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The test is >=, so mana exactly 20 is enough and drops to 0; mana 19 changes nothing,
		// and mana 50 with level 1 ends at 30 and level 2.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals("")
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana >= 20) {
			{
				// Mana is deducted first, and each write makes its own syncPlayerVariables call,
				// so two syncs go out, mana before level.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana - 20;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_anchor_level
						+ 1;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_weapon_anchor_level = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
