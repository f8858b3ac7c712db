/*
 * Only for a player with a non-empty id and spell 4, toggles spell4_type between "Off" and
 * "Unselected". It also stores a matching selector fragment in spell4_type_tag. Both fields are
 * written and synced separately, type first.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4keyActivateRunProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			// The comparison is exact and case-sensitive. Only "Off" leads to "Unselected", and
			// any other value, including "Unselected", leads to "Off".
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
				{
					String _setval = "Unselected";
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_type = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The fragment is stored with the literal <ID> placeholder, not with the
					// player's id.
					String _setval = "tag=<ID>-spell4_unselected";
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_type_tag = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					String _setval = "Off";
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_type = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = "tag=<ID>-spell4_off";
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_type_tag = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
