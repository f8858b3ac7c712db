package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnTypeNotOffProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// All four conditions must hold: spell is 4, spell4_type is neither empty nor "Off", and
		// spell4_show_overlay is true. For example, spell 4 with type "Off" gives false even when
		// the overlay flag is set.
		return (((((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell == 4)
				&& (!((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("")))
				&& (!((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")))))
				&& ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_show_overlay));
	}
}
