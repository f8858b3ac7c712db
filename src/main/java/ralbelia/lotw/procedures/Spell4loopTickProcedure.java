/*
 * Runs once per call for one player-like entity and drives a group of entities whose names and
 * tags are built from the player's stored id. It reads all its settings and state from the
 * LotwModVariables player capability, then turns them into server commands that move, aim, pose
 * and tag those entities. The order is: summon or recall, guard pose or firing, aiming, target
 * markers, then idle movement, and last the pose, distance and effect procedures. Only one
 * capability field, spell4_tick_fly_updown, is written here. Every value, including the id, is
 * read again each time it is needed rather than cached.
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
 * Holds a single static entry point and no state. Everything that persists between calls lives in
 * the entity's player capability or in the world as tags and names on entities.
 */
public class Spell4loopTickProcedure {
	/**
	 * Position x, y, z is used only for the commands run from a fixed-point source. Commands run
	 * from a source built around the entity itself resolve ~, ^ and "anchored eyes" against that
	 * entity instead. If the entity has no capability, every read below falls back to a fresh
	 * default PlayerVariables, so each check sees default values and the write at the end does
	 * nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any capability read or command.
		if (entity == null)
			return;
		// Holds a selector argument for the anchor that idle spell4 entities keep their distance
		// from. It keeps its placeholder "<ID>" because the whole command string is passed through
		// replace afterwards.
		String variable_text = "";
		// Runs only while main_key is held: either summon, or recall entities that have hit
		// something.
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).main_key) {
			// While summoning is allowed, the summon procedure takes this branch and skips the
			// recall below.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_can_summon) {
				// Receives the same world, position and entity as this method.
				Spell4weaponSummonProcedure.execute(world, x, y, z, entity);
			} else if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_shoot) {
				// Recall only happens while spell4_reverse is on and spell4_shoot is off. It acts
				// on spell4 entities of the chosen type tag that carry the <ID>-spell4_hit tag.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_reverse) {
					// Pulls each hit entity 2 blocks straight back along its own facing (^ ^ ^-2).
					// Repeated every tick while the key is held, this drags it backwards out of
					// whatever it struck. spell4_type_tag is spliced into the selector brackets
					// exactly as stored, so it must already be valid selector arguments. The
					// fixed-point source is permission level 4 and has no entity, so @s only means
					// the entity picked by "as".
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=<ID>-spell4_hit] at @s run tp @s ^ ^ ^-2").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Emits 5 smoke particles offset to the left of and behind each recalled
					// entity, with the force mode, so players far away still see them.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=<ID>-spell4_hit] at @s run particle minecraft:campfire_signal_smoke ^-0.4 ^ ^0.5 0.25 0.25 0.25 0.005 5 force").replace("<ID>",
										(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Plays the hit sound at each recalled entity, heard by every player within
					// 100 blocks, at volume 0.5 and pitch 0 with a minimum volume of 0.025.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=<ID>-spell4_hit] at @s run playsound minecraft:item.trident.hit ambient @a[distance=..100] ~ ~ ~ 0.5 0 0.025").replace("<ID>",
										(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Clears the shoot tag, so the entity stops counting as in flight. The hit tag
					// is left in place, so selectors that exclude hit entities still skip it.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=<ID>-spell4_hit] at @s run tag @s remove <ID>-spell4_shoot").replace("<ID>",
										(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
		}
		// Guard pose applies only when neither spell4_shoot nor spell4_constant is set. If either
		// one is set, the else-if below fires the entities instead, but only once main_key is
		// released.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_shoot
				&& !(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_constant) {
			// In guard pose, one spell4 entity is held at a fixed spot in front of the entity,
			// with a different offset for each type.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose) {
				// The next three checks reject "Off", "Unselected" and "All". Guard pose therefore
				// only runs when a single real type is selected.
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
					if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Unselected")) {
						if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("All")) {
							// "Shield" and "Lantern" get their own offsets. Any other single type
							// falls through to the shared offset in the else branch.
							if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Shield")
									|| (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Lantern")) {
								// Shield offset: from 1.5 blocks up, then 0.75 to the left, 1.5
								// down and 2 forward in local coordinates.
								if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Shield")) {
									{
										// The source is built around the entity, so "positioned ~
										// ~1.5 ~" and the ^ offsets follow its position and
										// facing.
										Entity _ent = entity;
										// Only the nearest free entity to the guard spot is moved,
										// because sort=nearest and distance are measured from the
										// "positioned" location. It must be of the chosen type,
										// not tagged as hit, and within
										// spell4_guard_pose_distance. Example: with a distance of
										// 8, an entity 9 blocks from the spot stays where it is.
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
											_ent.m_20194_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
															_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
															_ent),
													("execute positioned ~ ~1.5 ~ positioned ^0.75 ^-1.5 ^2 run tp @e["
															+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
															+ ",tag=!<ID>-spell4_hit,distance=.." + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose_distance
															+ ",limit=1,sort=nearest] ~ ~ ~").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
									}
								}
								// Lantern offset: 0.75 to the right, 1 down and 1.5 forward from
								// the same raised point. "Shield" and "Lantern" can't both match,
								// so only one of these two blocks runs.
								if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Lantern")) {
									{
										// Same entity-based source as the Shield case.
										Entity _ent = entity;
										// Same selection rule as the Shield case: the nearest
										// un-hit entity of the type within the guard distance of
										// the spot.
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
											_ent.m_20194_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
															_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
															_ent),
													("execute positioned ~ ~1.5 ~ positioned ^-0.75 ^-1 ^1.5 run tp @e["
															+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
															+ ",tag=!<ID>-spell4_hit,distance=.." + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose_distance
															+ ",limit=1,sort=nearest] ~ ~ ~").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
									}
								}
							} else {
								{
									// Shared offset for every other single type: 0.25 to the right
									// and 1.25 forward, level with the raised point.
									Entity _ent = entity;
									// Moves one entity, the nearest un-hit entity of the chosen
									// type within spell4_guard_pose_distance of that spot.
									if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
														_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
												("execute positioned ~ ~1.5 ~ positioned ^-0.25 ^ ^1.25 run tp @e["
														+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
														+ ",tag=!<ID>-spell4_hit,distance=.." + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose_distance
														+ ",limit=1,sort=nearest] ~ ~ ~").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
								}
							}
						}
					}
				}
			}
		} else if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).main_key) {
			// The firing branch. It is reached when spell4_shoot or spell4_constant is set and
			// main_key is not held, but not while the type is "Off" or "Unselected".
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Unselected")) {
					// Trails portal particles behind up to 3 randomly chosen entities that are in
					// flight (shoot tag) and have not hit anything. Picking only 3 per tick keeps
					// the particle count bounded.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute at @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=!<ID>-spell4_hit,tag=<ID>-spell4_shoot,limit=3,sort=random] run particle minecraft:reverse_portal ^ ^1 ^-1 0.25 0.25 0.25 0.005 1 force").replace("<ID>",
										(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// With guard pose on while firing, one idle entity is brought back to the
					// guard spot. This only happens when no un-hit entity in flight is within the
					// guard distance, so a guard is restored only after the fired ones leave that
					// range.
					if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose) {
						{
							Entity _ent = entity;
							// The "unless entity" selector is measured from the source position.
							// The tp selector is measured from the guard spot 1.5 up and 0.5
							// right, 1 forward. It excludes entities that have the shoot tag or
							// the hit tag, so an entity in flight is never pulled back to guard.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
														_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
												("execute unless entity @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
														+ ",tag=<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=.." + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose_distance
														+ "] at @s positioned ~ ~1.5 ~ positioned ^-0.5 ^ ^1 run tp @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
														+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=.." + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_guard_pose_distance
														+ ",limit=1,sort=nearest] ~ ~ ~").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
						}
					}
					// Runs the teleport procedure before the shoot procedure, with the same
					// arguments this method received.
					Spell4tpProcedure.execute(world, x, y, z, entity);
					// Receives only the entity.
					Spell4shootProcedure.execute(entity);
				}
			}
		}
		// Aiming: orients the spell4 entities toward the entity named <ID>-spell4_target. It runs
		// whether or not main_key is held, unless the type is "Off" or "Unselected".
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Unselected")) {
				// Without reverse, the entities face the target. With reverse, they face away from
				// it, and only while main_key is released.
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_reverse) {
					// Homing decides whether entities already in flight keep turning toward the
					// target.
					if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_homing) {
						// Not homing: only idle entities (neither shoot nor hit tag) are turned,
						// so fired ones keep their launch direction. "tp @s ^ ^ ^" leaves each
						// entity's position unchanged and sets only its rotation.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
											+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit] at @s run tp @s ^ ^ ^ facing entity @e[name=<ID>-spell4_target,limit=1]").replace("<ID>",
													(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					} else {
						// Homing: every un-hit entity, including those with the shoot tag, is
						// turned toward the target each tick, so one in flight follows a moving
						// target.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
											+ ",tag=!<ID>-spell4_hit] at @s run tp @s ^ ^ ^ facing entity @e[name=<ID>-spell4_target,limit=1]").replace("<ID>",
													(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					}
				} else {
					// The rotation is first turned toward the target's feet, then the entity is
					// made to face a point 10 blocks behind along that line, so it ends up
					// pointing directly away from the target.
					if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).main_key
							&& world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=!<ID>-spell4_hit] at @s facing entity @e[name=<ID>-spell4_target,limit=1] feet run tp @s ^ ^ ^ facing ^ ^ ^-10").replace("<ID>",
												(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
		}
		// The labelled checks below are always true and only group the sections.
		if (!"".equals("Target Arrow")) {
			// Updates the markers: <ID>-spell4_target is the aim point, and <ID>-spell4_target1
			// carries an item in the fourth ArmorItems slot, the head slot.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
				// "Off" writes the same NBT as the hidden-arrow case below, so the arrow item is
				// dropped whenever the type is Off.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_()
							.m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"execute as @e[name=<ID>-spell4_target1] at @s run data merge entity @s {ArmorItems:[{},{},{},{id:\"\",Count:1b}]}"
											.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
			} else {
				// Reapplied every tick, so switching spell4_show_target_arrow takes effect on the
				// next call.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_show_target_arrow) {
					// Puts lotw:target_arrow in the marker's head slot, with a count of 1.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[name=<ID>-spell4_target1] at @s run data merge entity @s {ArmorItems:[{},{},{},{id:\"lotw:target_arrow\",Count:1b}]}"
										.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				} else {
					// Same NBT as the "Off" case.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"execute as @e[name=<ID>-spell4_target1] at @s run data merge entity @s {ArmorItems:[{},{},{},{id:\"\",Count:1b}]}"
												.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
				// Unlocked: the aim point follows the entity's own view. Locked: it sits on the
				// entity tagged <ID>-spell4_target.
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_lock_target) {
					// A spell4_distance of exactly 0 means no aim distance is set, and the markers
					// hover above the entity's head instead.
					if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_distance == 0) {
						{
							// Puts the aim point 2 blocks above the entity's eyes, because
							// "anchored eyes" makes ~ start at eye height.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"execute anchored eyes run tp @e[name=<ID>-spell4_target] ~ ~2 ~".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
						}
						{
							// Keeps the arrow marker 1.5 blocks above the aim point. This must run
							// after the aim point has moved, or it would lag one tick behind.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"execute at @e[name=<ID>-spell4_target] run tp @e[name=<ID>-spell4_target1] ~ ~1.5 ~".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
						}
						{
							// Turns the marker 3 degrees of yaw per call and levels its pitch to
							// 0. Called each tick, it spins a full turn every 120 calls (360 / 3).
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"execute as @e[name=<ID>-spell4_target1] at @s run tp @s ~ ~ ~ ~-3 0".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
						}
					} else {
						{
							// Puts the aim point spell4_distance blocks along the eye line, then 1
							// block lower. Example: a distance of 10 with the entity looking level
							// puts it 10 blocks ahead and 1 block below eye height. The double is
							// concatenated as is, so 10 becomes "10.0" in the command.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
														_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
												("execute anchored eyes positioned ^ ^ ^" + (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_distance
														+ " positioned ~ ~-1 ~ run tp @e[name=<ID>-spell4_target] ~ ~ ~").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
						}
						{
							// Sets the arrow marker 0.5 below the aim point and turns it to face
							// the entity. Here @s is the entity the source was built around.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"execute at @e[name=<ID>-spell4_target] run tp @e[name=<ID>-spell4_target1] ~ ~-0.5 ~ facing entity @s".replace("<ID>",
												(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
						}
					}
				} else {
					// Locked: the aim point jumps to one entity tagged <ID>-spell4_target. If no
					// such entity exists, the aim point stays where it was.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"tp @e[name=<ID>-spell4_target] @e[tag=<ID>-spell4_target,limit=1]".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
					// Puts the arrow marker 2 blocks above the locked entity's eyes.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"execute at @e[tag=<ID>-spell4_target] anchored eyes run tp @e[name=<ID>-spell4_target1] ~ ~2 ~".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).id));
					// Spins the marker 3 degrees per call, the same as the unlocked, zero-distance
					// case.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[name=<ID>-spell4_target1] at @s run tp @s ~ ~ ~ ~-3 0".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
		}
		if (!"".equals("Flying Systems")) {
			if (!"".equals("Center")) {
				// Unless pausing at a mark, the center marker is moved onto the entity every tick.
				// With spell4_pause_at_mark on it stays where it was last put, and that spot
				// becomes the mark.
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_at_mark) {
					{
						// The entity-based source makes "~ ~ ~" the entity's own position.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"tp @e[name=<ID>-spell4_center] ~ ~ ~".replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					}
				}
			}
			// Spacing: each un-hit spell4 entity steps backwards along the line to its nearest
			// un-hit neighbour, so they spread apart.
			if (!"".equals("Near Weapon")) {
				// Balancing applies only while the type is "Off". The 0.01 lower bound keeps an
				// entity from picking itself as its own neighbour.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")
						&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_balancing) {
					// Balancing: any neighbour counts, however far away, and the step is a small
					// 0.02 blocks per call. Example: two entities 5 apart drift apart by 0.04 per
					// tick in total.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(), "execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_hit] at @s if entity @e[name=<ID>-spell4,tag=!<ID>-spell4_hit,distance=0.01..] facing entity @e[name=<ID>-spell4,tag=!<ID>-spell4_hit,distance=0.01..,limit=1,sort=nearest] feet run tp @s ^ ^ ^-0.02"
										.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				} else {
					// Default: only a neighbour closer than 1 block counts, and the step is 0.1,
					// so entities only push apart when they crowd each other.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_hit] at @s if entity @e[name=<ID>-spell4,tag=!<ID>-spell4_hit,distance=0.01..1] facing entity @e[name=<ID>-spell4,tag=!<ID>-spell4_hit,distance=0.01..,limit=1,sort=nearest] feet run tp @s ^ ^ ^-0.1"
										.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			// Bobbing: up to 20 random un-hit entities move slightly up or down each call, driven
			// by a counter stored on the capability.
			if (!"".equals("Up Down")) {
				// The counter runs from 0 to 119. 0 to 59 rise, 60 to 119 sink, and 120 resets it.
				// Each full cycle therefore takes 121 calls: 60 up, 60 down and one reset call
				// with no movement.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_tick_fly_updown < 120) {
					if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_tick_fly_updown < 60) {
						// Rises by 0.001 per call, only if the block 2 above the entity is in
						// lotw:passable_blocks. 60 rising calls add at most 0.06 blocks.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_hit,sort=random,limit=20] at @s if block ~ ~2 ~ #lotw:passable_blocks run tp @s ~ ~0.001 ~".replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					} else {
						// Sinks by 0.001, only if the block 0.1 below is passable, so an entity
						// resting on a solid block does not sink into it.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_hit,sort=random,limit=20] at @s if block ~ ~-0.1 ~ #lotw:passable_blocks run tp @s ~ ~-0.001 ~".replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					}
					{
						// Reads the counter from the fallback copy when the capability is absent.
						// That copy is discarded, so without the capability the counter never
						// advances.
						double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_tick_fly_updown + 1;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spell4_tick_fly_updown = _setval;
							// Syncs the player variables on every call, because the counter
							// changes each tick.
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// The reset value. The next call starts rising again from 0.
						double _setval = 0;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.spell4_tick_fly_updown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Idle handling for entities that are neither in flight nor hit: lift or lower them
			// around obstacles. When the type is "Off", also pose them and keep them at a set
			// distance from an anchor.
			if (!"".equals("When Inactive")) {
				// If the block 0.3 above an idle entity is not passable, lift it 0.1. This pushes
				// it up out of terrain it is sinking into.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit] at @s unless block ~ ~0.3 ~ #lotw:passable_blocks run tp @s ~ ~0.1 ~".replace("<ID>",
									(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				// If the block 2 above is not passable, lower it 0.1 to clear a low ceiling. In a
				// narrow gap where both checks hold, the two moves cancel out.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"execute as @e[name=<ID>-spell4,tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit] at @s unless block ~ ~2 ~ #lotw:passable_blocks run tp @s ~ ~-0.1 ~"
									.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				// The rest of this block only runs while the type is "Off": resting arm poses and
				// holding distance from the anchor.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
					// Sets the resting right-arm pose on entities tagged as sword. The bow and
					// knight_sword tags below use the same angles.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"execute as @e[tag=<ID>-spell4_sword] at @s run data merge entity @s {Pose:{RightArm:[-100f,270f,0f]}}"
												.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Shield pose uses its own arm angles.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"execute as @e[tag=<ID>-spell4_shield] at @s run data merge entity @s {Pose:{RightArm:[-90f,90f,180f]}}"
												.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[tag=<ID>-spell4_bow] at @s run data merge entity @s {Pose:{RightArm:[-100f,270f,0f]}}"
										.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Anchor entities get a neutral pose, with all angles at 0.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[tag=<ID>-spell4_anchor] at @s run data merge entity @s {Pose:{RightArm:[0f,0f,0f]}}"
										.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[tag=<ID>-spell4_knight_sword] at @s run data merge entity @s {Pose:{RightArm:[-100f,270f,0f]}}"
										.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Picks the anchor: the center marker when pausing at a mark, otherwise the
					// entity tagged <ID>-user.
					if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_at_mark) {
						variable_text = "name=<ID>-spell4_center";
					} else {
						variable_text = "tag=<ID>-user";
					}
					// Band width around spell4_pause_boundary (b): entities between b-1 and b+1
					// from the anchor shift sideways by spell4_pause_rotation, along their own
					// local x axis, which makes them circle. Example: b = 5 and rotation 0.1 move
					// every entity 4 to 6 blocks away by 0.1 per tick.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(), ("execute at @e[" + variable_text + "] as @e[name=<ID>-spell4,distance=" + ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary - 1) + ".." + ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary + 1) + "] at @s run tp @s ^"
														+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_rotation + " ^ ^")
														.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// For an entity at least b+1 from the anchor, measured from the entity itself:
					// move it 1 block forward along its current facing, then turn it toward the
					// anchor. Over a few ticks this pulls it back in. When the anchor is closer,
					// the facing selector finds no target and the entity is left alone.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("execute as @e[name=<ID>-spell4] at @s run tp @s ^ ^ ^1 facing entity @e[" + variable_text + ",limit=1,distance="
										+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary + 1) + "..]")
												.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Between b and b+1 from the anchor: creep inwards by 0.02 per call.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("execute as @e[name=<ID>-spell4] at @s run tp @s ^ ^ ^0.02 facing entity @e[" + variable_text + ",limit=1,distance="
												+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary
												+ ".." + ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary + 1) + "]")
														.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Within b-1 of the anchor: step 1 block backwards, away from it. Example: b =
					// 5 pushes out any entity closer than 4.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("execute as @e[name=<ID>-spell4] at @s run tp @s ^ ^ ^-1 facing entity @e[" + variable_text + ",limit=1,distance=.."
												+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary - 1)
												+ "]").replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Between b-1 and b: creep outwards by 0.02. Together the four steps settle
					// entities close to distance b from the anchor.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(), ("execute as @e[name=<ID>-spell4] at @s run tp @s ^ ^ ^-0.02 facing entity @e[" + variable_text + ",limit=1,distance="
												+ ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary - 1) + ".."
												+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_boundary + "]")
														.replace("<ID>", (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					// Optional gravity: an entity sinks 0.05 per call while the block 0.1 above
					// its position is in lotw:passable_blocks.
					if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_pause_gravity) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"execute as @e[name=<ID>-spell4] at @s if block ~ ~0.1 ~ #lotw:passable_blocks run tp @s ~ ~-0.05 ~".replace("<ID>",
											(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
					}
				}
			}
		}
		// Runs every call: follow-up procedures that adjust distance, pose and effects.
		if (!"".equals("Misc")) {
			// While the type is "Off", only the effect procedure runs.
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
				// A nonzero spell4_distance_set hands the entity to the distance procedure. A
				// value of 0 skips it.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_distance_set != 0) {
					Spell4distanceProcedure.execute(entity);
				}
				// Runs after all movement above, with this method's arguments.
				Spell4poseProcedure.execute(world, x, y, z, entity);
			}
			// Runs last, even when the type is "Off".
			Spell4effectProcedure.execute(world, x, y, z, entity);
		}
	}
}
