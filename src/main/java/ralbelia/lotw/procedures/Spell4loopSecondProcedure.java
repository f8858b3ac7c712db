/*
 * Keeps three named marker armor stands in place for a player's spell 4 and tags the player as
 * their user. Unlike the key procedures, it has no id or spell check, so it runs whenever it is
 * called with a non-null entity. The commands run in order: three guarded summons from a source at
 * (x, y, z), then one tag command from the entity's own source.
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
 * Makes sure the marker entities the spell 4 loop aims at exist, summoning each at the player only
 * when it is missing, and that the player carries its user tag.
 */
public class Spell4loopSecondProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The "execute unless entity" guard makes the summon idempotent: while a
		// <ID>-spell4_target exists, repeat calls add nothing. The stand is invisible, a marker,
		// gravity-free and tagged "LOTW" and the id. Spell4keyShootReleaseProcedure turns
		// returning weapons to face this marker.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("execute unless entity @e[name=<ID>-spell4_target] run summon armor_stand ~ ~ ~ {Tags:[\"LOTW\",\"<ID>\"],Invisible:1b,Marker:1b,NoGravity:1b,CustomName:'{\"text\":\"<ID>-spell4_target\"}'}").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
		// Same guard and body for the second marker, named <ID>-spell4_target1.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("execute unless entity @e[name=<ID>-spell4_target1] run summon armor_stand ~ ~ ~ {Tags:[\"LOTW\",\"<ID>\"],Invisible:1b,Marker:1b,NoGravity:1b,CustomName:'{\"text\":\"<ID>-spell4_target1\"}'}").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
		// Same guard and body for the third marker, named <ID>-spell4_center.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("execute unless entity @e[name=<ID>-spell4_center] run summon armor_stand ~ ~ ~ {Tags:[\"LOTW\",\"<ID>\"],Invisible:1b,Marker:1b,NoGravity:1b,CustomName:'{\"text\":\"<ID>-spell4_center\"}'}").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
		{
			Entity _ent = entity;
			// This source passes the entity itself, so @s in the command is the player. The
			// summons above were built with no source entity.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
								_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						"tag @s add <ID>-user".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
		}
	}
}
