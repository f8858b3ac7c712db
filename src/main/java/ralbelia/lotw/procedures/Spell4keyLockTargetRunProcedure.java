/*
 * Only for a player with a non-empty id and spell 4, flips spell4_lock_target and then acts on the
 * new value. When the flag is on, one entity near the <ID>-spell4_target marker gets the tag
 * <ID>-spell4_target. When it is off, that tag is removed from every entity. Both commands run
 * from (x, y, z) at permission level 4, and only when world is a ServerLevel.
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

public class Spell4keyLockTargetRunProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			{
				// The toggle is stored before the flag is read again below, so the branch acts on
				// the new value.
				boolean _setval = !(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_target;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_lock_target = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The flag is read fresh from the capability after the toggle. When the capability is
			// missing, nothing was stored, and this read gives the default's value. Because of
			// limit=1 and sort=nearest, a single entity is chosen, measured from the marker's
			// position, which execute at supplies.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_target) {
				// Locks on the entity nearest the target marker, leaving out the player and all
				// that the mod summons for it.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("execute at @e[name=<ID>-spell4_target] run tag @e[tag=!<ID>,tag=!<ID>-user,limit=1,sort=nearest] add <ID>-spell4_target").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
			} else {
				// The selector @e has no filter, so every entity carrying the tag loses it,
				// however many were tagged by earlier toggles.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("tag @e remove <ID>-spell4_target").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
			}
		}
	}
}
