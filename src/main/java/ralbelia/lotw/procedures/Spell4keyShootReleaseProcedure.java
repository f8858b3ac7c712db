/*
 * Runs when the spell-4 shoot key is released, only for a player with a non-empty id and spell 4
 * selected. With the shoot lock off, it clears spell4_shoot and, unless spell4_constant is set,
 * then issues two server commands in order. With the lock on, release leaves everything as the
 * press set it.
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

public class Spell4keyShootReleaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_shoot) {
				{
					boolean _setval = false;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_shoot = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The same recall as the disarming press of Spell4keyShootRunProcedure.
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_constant) {
					// Runs only on a ServerLevel, from a source at (x, y, z) with permission level
					// 4. Every entity named <ID>-spell4 that lacks the hit tag steps one block
					// backward and turns to face a <ID>-spell4_target marker within 3 blocks. The
					// selector goes by name, so untagged weapons of every type are included.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_hit] at @s run tp @s ^ ^ ^-1 facing entity @e[name=<ID>-spell4_target,limit=1,distance=..3]").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Drops the shoot tag from every entity. Spell4tpProcedure moves only entities
					// tagged <ID>-spell4_shoot, so this stops it advancing them. String.replace
					// substitutes every <ID> with the player's id.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("tag @e remove <ID>-spell4_shoot").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
		}
	}
}
