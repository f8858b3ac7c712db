package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

/**
 * Swaps alternative_keyboard with alternative_keyboard_save.
 */
public class AlternativeKeyboardGUIbuttonSaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String save = "";
		save = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard;
		String oldSave = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).alternative_keyboard_save;
		{
			// Both fields are read before either write. Writing first would copy one value into
			// both instead of swapping them.
			String _setval = oldSave;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.alternative_keyboard = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = save;
			entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.alternative_keyboard_save = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
