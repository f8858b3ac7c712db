/*
 * Handles a press of the shoot key for spell slot 4: it reads the player's capability variables,
 * flips or sets the spell4_shoot flag, and then issues server commands keyed by the player's id.
 * With spell4_lock_shoot on, each call toggles the flag, and the path that turns it off pulls the
 * player's spell4 entities back and clears their shoot tags. With the lock off, the flag is simply
 * set true. While the main key is not held and the flag is true, the selected mode either marks
 * every matching entity as shot with particles and sounds, or runs a single-target event command
 * as the player.
 */
package ralbelia.lotw.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4keyShootRunProcedure {
	/**
	 * Returns at once for a null entity. Each capability read below falls back to a fresh
	 * PlayerVariables when the capability is absent, and writes through ifPresent are then
	 * skipped.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An empty id skips everything, because the id replaces <ID> to build per-player entity
		// names and tags; for id "abc" the clear command becomes "tag @e remove abc-spell4_shoot".
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
					// With the lock on, the flag is toggled on each call; without it the flag is
					// forced true, so every press fires.
					if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_shoot) {
						if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_shoot == true) {
							{
								// Each write to the flag is synced to the client right after it is
								// set.
								boolean _setval = false;
								entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spell4_shoot = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Turning the toggled shot off also recalls entities, unless
							// spell4_constant is set, in which case they keep their tags and
							// positions.
							if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_constant) {
								// Commands run from the server source at the given coordinates
								// with permission level 4. Each spell4 entity not tagged as hit
								// steps one block backward along its facing and turns toward the
								// player's spell4 target, if one is within 3 blocks.
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_hit] at @s run tp @s ^ ^ ^-1 facing entity @e[name=<ID>-spell4_target,limit=1,distance=..3]").replace("<ID>",
													(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
								// Clearing the shoot tag lets a later shot pick these entities up
								// again, since the firing selectors exclude entities that carry
								// it.
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("tag @e remove <ID>-spell4_shoot").replace("<ID>",
													(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
							}
						} else {
							{
								boolean _setval = true;
								entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spell4_shoot = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							boolean _setval = true;
							entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spell4_shoot = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					// The flag is read again after the update above, so a toggle to false in this
					// same call skips the firing branch.
					if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).main_key) {
						if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_shoot == true) {
							// spell4_type_tag is inserted as-is inside the selector brackets, so
							// it must hold valid selector arguments such as "tag=x". Mode strings
							// other than the two below fire nothing.
							if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Multiple Shot")) {
								// Effects target only entities not yet hit and not yet shot, so
								// entities launched by an earlier press get no repeated flash or
								// sound.
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("execute at @e[" + entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()).spell4_type_tag + ",tag=!<ID>-spell4_hit,tag=!<ID>-spell4_shoot] run particle minecraft:flash ~ ~1 ~ 0.25 0.25 0.25 0.01 1 force")
													.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("execute at @e[" + entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()).spell4_type_tag
													+ ",sort=random,tag=!<ID>-spell4_hit,tag=!<ID>-spell4_shoot] run playsound minecraft:entity.firework_rocket.large_blast ambient @a[distance=..100] ~ ~ ~ 2 0 0.025").replace("<ID>",
															(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
								// The pitch is computed once per call from bounds 0.5 and 2, so
								// every entity in this command shares the same pitch.
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("execute at @e[" + entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()).spell4_type_tag
													+ ",sort=random,tag=!<ID>-spell4_hit,tag=!<ID>-spell4_shoot] run playsound minecraft:item.trident.thunder ambient @a[distance=..100] ~ ~ ~ 1 " + Mth.m_216263_(RandomSource.m_216327_(), 0.5, 2)
													+ " 0.025").replace("<ID>",
															(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
								// Tagging comes last because the effect commands above exclude
								// shoot-tagged entities; tagging first would skip them. Entities
								// already shot are tagged again, which leaves them unchanged.
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("tag @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag + ",tag=!<ID>-spell4_hit] add <ID>-spell4_shoot")
													.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
							} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Single Shot")) {
								{
									// Single Shot runs the event command as the player, using its
									// position, rotation and name with permission level 4, and
									// only when its level is server-side and a server is present.
									Entity _ent = entity;
									if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
										_ent.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(),
														_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
												("LOTW event spell4 shoot_nearest"));
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
