/*
 * On each call, and only when world is a ServerLevel, runs two commands from (x, y, z) at
 * permission level 4. Both command templates are built by concatenation first, and every <ID> in
 * them is then replaced with the player's id. The first command moves the display, and the second
 * sets its right-arm pose from the three stored pose values.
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

/**
 * Keeps the personal weapon display at its offsets from the personal weapon and at its stored
 * pose, with the same commands the position and pose buttons run.
 */
public class PersonalWeaponLoopTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// execute at takes both the position and the rotation of the entity named
		// <ID>-personal_weapon, so the caret offsets follow the way it faces. For example, offsets
		// 0.5, 1.0 and -0.3 produce "tp ... ^0.5 ^1.0 ^-0.3". Java prints doubles with a decimal
		// point, so 1 is written as "1.0".
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("execute at @e[name=<ID>-personal_weapon] run tp @e[name=<ID>-personal_weapon_display] ^" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_x + " ^" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_y + " ^" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pos_z).replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
		// Each value gets an "f" suffix so the NBT list holds floats. For example, pose 0.0, 90.0,
		// 0.0 becomes [0.0f,90.0f,0.0f]. Because of limit=1, only one display is changed even when
		// several entities share the name.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("data modify entity @e[name=<ID>-personal_weapon_display,limit=1] Pose.RightArm set value [" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_x + "f," + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_y + "f," + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_pose_z + "f]").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
	}
}
