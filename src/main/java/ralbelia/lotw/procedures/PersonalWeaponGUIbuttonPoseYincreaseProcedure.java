/*
 * Turns the personal weapon display's right arm 5 degrees further on its Y axis and keeps the
 * stored angle within 0 to 355. The stored personal_weapon_pose_y is raised and synced, then
 * checked and wrapped if it left that range. Then, only on the server, the X, Y and Z stored
 * angles are written together into the display entity's Pose.RightArm. The command reads the
 * values after the wrap, so the entity and the stored value agree.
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

public class PersonalWeaponGUIbuttonPoseYincreaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An empty id leaves the selector without a name, so the angle is not stepped.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			{
				// The sum is stored in a local because the lambda needs an effectively final
				// value. Without the capability, the default instance is read and ifPresent skips
				// the write.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_y + 5;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon_pose_y = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This test runs on the new angle. Above 355 wraps to 0, for example 355 + 5 = 360
			// becomes 0, while 350 + 5 = 355 is kept. Below 0 wraps to 355, which after an
			// increase only happens if the stored angle was already under -5.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_y < 0) {
				{
					double _setval = 355;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_weapon_pose_y = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_y > 355) {
				{
					double _setval = 0;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_weapon_pose_y = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Only the Y slot changes here, but all three angles are sent, for example
			// [260.0f,5.0f,0.0f] after one press from the reset pose. Off the server, nothing is
			// sent.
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
