/*
 * Key-press half of the spell-4 reverse key. It acts only while the player has a non-empty id and
 * spell 4 selected, and each change is written through the capability and synced.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4keyReverseRunProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			// With the reverse lock on, each press toggles reverse; without it, reverse lasts while
			// the key is held.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_reverse) {
				{
					// The value is computed into a local before the lambda, which needs an
					// effectively final value. It reads the current flag, so false becomes true
					// and true becomes false. If the capability is absent, the read falls back to
					// a default object, but ifPresent then writes nothing.
					boolean _setval = !(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_reverse;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_reverse = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					boolean _setval = true;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_reverse = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
