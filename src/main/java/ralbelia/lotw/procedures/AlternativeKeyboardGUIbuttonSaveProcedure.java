/*
 * Swaps the entity's alternative_keyboard text with its alternative_keyboard_save text: both are
 * read first, then each is written into the other's field, with a sync after each write.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class AlternativeKeyboardGUIbuttonSaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String save = "";
		save = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard;
		String oldSave = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard_save;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard = oldSave;
			capability.syncPlayerVariables(entity);
		});
		// current is an effectively final copy of save for the lambda; e.g. text "ab", save "cd"
		// become text "cd", save "ab".
		String current = save;
		entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.alternative_keyboard_save = current;
			capability.syncPlayerVariables(entity);
		});
	}
}
