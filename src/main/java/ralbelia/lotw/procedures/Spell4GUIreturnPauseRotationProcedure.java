/*
 * Maps spell4_pause_rotation to a label by exact numeric comparison: 0 gives "No Rotation", 0.01
 * gives "Right" and -0.01 gives "Left".
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIreturnPauseRotationProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Stays "" when the value matches none of the three checks, for example 0.02, and also
		// when the entity is null through the earlier return.
		String variable_text = "";
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_pause_rotation == 0) {
			variable_text = "No Rotation";
		}
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_pause_rotation == 0.01) {
			variable_text = "Right";
		}
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_pause_rotation == -0.01) {
			variable_text = "Left";
		}
		return variable_text;
	}
}
