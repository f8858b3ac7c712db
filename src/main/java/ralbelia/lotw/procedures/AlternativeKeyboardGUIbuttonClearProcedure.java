/*
 * Sets the player's alternative_keyboard text to the empty string and syncs it. Nothing is written
 * when the entity is null or lacks the capability.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardGUIbuttonClearProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String _setval = "";
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
