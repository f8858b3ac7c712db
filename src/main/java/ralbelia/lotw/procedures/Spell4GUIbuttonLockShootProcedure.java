/*
 * Flips the player's spell4_lock_shoot flag, but only when the entity has a non-empty id and its
 * active spell is 4. The new value is written through the player-variables capability and then
 * synced.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonLockShootProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			// If the capability is missing, the fallback reads false, so the true branch is
			// chosen, but ifPresent writes nothing.
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_shoot) {
				{
					boolean _setval = true;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_lock_shoot = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					boolean _setval = false;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_lock_shoot = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
