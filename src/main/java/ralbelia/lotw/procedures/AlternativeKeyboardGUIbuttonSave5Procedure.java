/*
 * Swaps the player's alternative_keyboard text with the alternative_keyboard_save5 slot and syncs
 * after each write. Both values are read before either write. If they were read afterward, the
 * restored text would be copied back into the slot.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardGUIbuttonSave5Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String save = "";
		save = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard;
		// Example: current "ab" and slot "xy" end as current "xy" and slot "ab".
		String oldSave = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard_save5;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard = oldSave;
			capability.syncPlayerVariables(entity);
		});
		// A new local is needed here because save is reassigned, which keeps the lambda from
		// capturing it.
		String current = save;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard_save5 = current;
			capability.syncPlayerVariables(entity);
		});
	}
}
