/*
 * Spends 20 mana to raise spell4_weapon_shield_count_max by one. For example, mana 35 and max 2
 * become 15 and 3. Mana and the max are each written and synced separately, mana first.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonShieldCountUpgradeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All three checks must pass. Because the test is >= 20, exactly 20 mana is enough and
		// leaves 0, so this procedure never drives mana below zero.
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana >= 20) {
			{
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana - 20;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The max has no upper bound here, and each paid call adds one more.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_count_max + 1;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_weapon_shield_count_max = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
