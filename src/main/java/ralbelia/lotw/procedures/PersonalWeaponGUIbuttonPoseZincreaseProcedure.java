/*
 * Raises the stored Z pose angle of the personal weapon by 5 in the entity's player-variables
 * capability, then wraps it into the 0 to 355 range and syncs after each write. On a server level
 * it then runs a data modify command that copies all three stored angles into the right-arm pose
 * of the entity named after the stored id. Every read goes back to the capability, so the wrap
 * check and the command both use the freshly written value.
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

public class PersonalWeaponGUIbuttonPoseZincreaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens while the stored id is empty, because that id forms the target entity's
		// name in the command.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			{
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_z + 5;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.personal_weapon_pose_z = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// After the step, 355 + 5 = 360 is above 355 and wraps to 0; the below-zero branch
			// fires only if the stored value was already under -5 before the press.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_z < 0) {
				{
					double _setval = 355.0;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_weapon_pose_z = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_z > 355) {
				{
					double _setval = 0.0;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.personal_weapon_pose_z = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The command runs only on a ServerLevel; on any other level the angle still changes
			// but the display is not updated. The command source sits at (x, y, z) with permission
			// level 4. The text is assembled after the wrap, so x 0.0, y 90.0, z 0.0 gives
			// [0.0f,90.0f,0.0f], and every <ID> is replaced with the stored id.
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_,
								_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("data modify entity @e[name=<ID>-personal_weapon_display,limit=1] Pose.RightArm set value [" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_x + "f," + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
												null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_y + "f,"
										+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_z + "f]")
										.replace("<ID>", ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id)));
			}
		}
	}
}
