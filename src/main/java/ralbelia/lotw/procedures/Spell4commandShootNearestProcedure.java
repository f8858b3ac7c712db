package ralbelia.lotw.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4commandShootNearestProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both guarded blocks run on every call, effects before tagging. The order matters because
		// the fallback effect commands exclude entities already tagged <ID>-spell4_shoot, so
		// tagging first would change which entity they decorate.
		if (!"Effect".equals("")) {
			{
				Entity _ent = entity;
				// Each command runs only when this level check on the entity is false and a server
				// instance is returned; otherwise that step silently does nothing.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// The command source carries the entity's position, rotation, level (null when
					// it is not a ServerLevel), permission level 4, name, display name and the
					// entity itself, so ~, ^ and @s resolve relative to the player.
					// spell4_type_tag is spliced verbatim in as the first selector argument, so it
					// must be text the selector parser accepts there. Every <ID> is replaced with
					// the player's id before dispatch. This fallback flashes at the nearest
					// untagged candidate around the target marker only when no untagged, unhit
					// candidate is within 2 blocks of the aim point.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=..2] at @e[name=<ID>-spell4_target] as @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,limit=1,sort=nearest] at @s run particle minecraft:flash ~ ~1 ~ 0.25 0.25 0.25 0.01 1 force")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// Near case: flashes on the first unhit candidate within 2 blocks of the aim
				// point. Unlike the fallback above, this one does not exclude entities already
				// tagged for shooting.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 at @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_hit,distance=..2,limit=1] run particle minecraft:flash ~ ~1 ~ 0.25 0.25 0.25 0.01 1 force")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// Uses the same fallback selection as the first command, but plays the trident
				// thunder sound to players within 100 blocks with volume 1, a random pitch from
				// Mth bounded by 0.5 and 2, and minimum volume 0.025. The pitch is drawn anew each
				// time this line runs.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=..2] at @e[name=<ID>-spell4_target] as @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,limit=1,sort=nearest] at @s run playsound minecraft:item.trident.thunder ambient @a[distance=..100] ~ ~ ~ 1 "
									+

									Mth.m_216263_(RandomSource.m_216327_(), 0.5, 2)

									+ " 0.025")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// Near-case counterpart of the thunder sound. It draws its own random pitch, so
				// the two thunder commands can differ when both fire.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 at @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_hit,distance=..2,limit=1] run playsound minecraft:item.trident.thunder ambient @a[distance=..100] ~ ~ ~ 1 "
									+

									Mth.m_216263_(RandomSource.m_216327_(), 0.5, 2)

									+ " 0.025")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// Fallback firework blast heard within 100 blocks, with volume 2, pitch 0 and
				// minimum volume 0.025.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=..2] at @e[name=<ID>-spell4_target] as @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,limit=1,sort=nearest] at @s run playsound minecraft:entity.firework_rocket.large_blast ambient @a[distance=..100] ~ ~ ~ 2 0 0.025")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// Near-case firework blast, using the same selector as the near-case flash.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 at @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_hit,distance=..2,limit=1] run playsound minecraft:entity.firework_rocket.large_blast ambient @a[distance=..100] ~ ~ ~ 2 0 0.025")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
		}
		// Tagging pass. First the nearest unhit candidate within 2 blocks is tagged. Then, only
		// when no unhit candidate is within 2 blocks at all, the nearest untagged one around the
		// target marker is tagged. As a result, the second command is skipped whenever the first
		// one found something.
		if (!"Shoot".equals("")) {
			{
				// limit=1 with sort=nearest selects a single entity. The shoot tag is not excluded
				// here, so an entity that already carries it can be selected again, and adding the
				// tag leaves it unchanged.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 as @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_hit,sort=nearest,distance=..2,limit=1] at @s run tag @s add <ID>-spell4_shoot")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// The unless test ignores the shoot tag, whereas the effect fallback does not.
				// Because of that, a candidate within reach that was tagged by the previous
				// command blocks this fallback.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_hit,distance=..2] at @e[name=<ID>-spell4_target] as @e["
									+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag)
									+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,limit=1,sort=nearest] at @s run tag @s add <ID>-spell4_shoot")
									.replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
		}
	}
}
