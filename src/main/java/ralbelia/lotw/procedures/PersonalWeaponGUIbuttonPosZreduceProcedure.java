/*
 * Nudges the player's personal weapon display a quarter step along its local Z axis when this
 * button procedure runs. It lowers the stored personal_weapon_pos_z by 0.25 and syncs it. Then,
 * only on the server, it moves the display with a tp command built from all three stored offsets.
 * The command reads the offsets back after the write, so the entity gets the new value.
 */
package ralbelia.lotw.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIbuttonPosZreduceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With no entity there is no capability to read or write, so nothing is done.
		if (entity == null)
			return;
		// An empty id leaves no entity names to put into the selectors, so the offset is left
		// untouched and no command is sent.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			{
				// The value is computed before the lambda because the lambda can only capture an
				// effectively final local. If the capability is absent, orElse reads a default
				// instance and ifPresent writes nothing. Example: 0.5 becomes 0.25. No lower bound
				// is applied.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_z - 0.25;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon_pos_z = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only a ServerLevel runs the command; on any other level the stored value changes but
			// the entity stays put. Caret coordinates are local to the executing weapon entity, so
			// offsets 0.0, 1.0 and 0.25 give ^0.0 ^1.0 ^0.25. The id replaces <ID> in both
			// selectors.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
						("execute at @e[name=<ID>-personal_weapon] run tp @e[name=<ID>-personal_weapon_display] ^"
								+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_x + " ^" + (entity
										.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_y
										+ " ^"
										+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_z))
								.replace("<ID>",
										(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
		}
	}
}
