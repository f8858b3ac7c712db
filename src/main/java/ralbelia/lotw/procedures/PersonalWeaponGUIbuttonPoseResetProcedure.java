/*
 * Restores the personal weapon display's right-arm pose to its default angles. It writes 260, 0
 * and 0 into the stored X, Y and Z pose values and syncs each one. Then, on the server only, it
 * copies the three values into the display entity's Pose.RightArm with a data command. The stored
 * values stay the source for every later pose button, so the increase and reduce procedures step
 * from this reset point.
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

public class PersonalWeaponGUIbuttonPoseResetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no capability, so the reset is skipped.
		if (entity == null)
			return;
		// Without an id the display entity cannot be named in the selector, so neither the stored
		// pose nor the entity is changed.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			{
				// Each axis is written and synced in its own block, so the client receives three
				// separate syncs. If the capability is missing, none of the writes happen.
				double _setval = 260;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon_pose_x = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon_pose_y = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon_pose_z = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Java formats each double with a decimal point, so the reset sends
			// [260.0f,0.0f,0.0f]. limit=1 means only one entity named after the id is changed. On
			// a non-server level the stored pose is reset but the entity keeps its old arm angles.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
						("data modify entity @e[name=<ID>-personal_weapon_display,limit=1] Pose.RightArm set value ["
								+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_x + "f,"
										+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_y + "f,"
										+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_z + "f]"))
								.replace("<ID>",
										(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
		}
	}
}
