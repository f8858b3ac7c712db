package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnTypeLanternProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when spell4_type exactly equals "Lantern", case included; null entity gives
		// false.
		return (((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Lantern")));
	}
}
