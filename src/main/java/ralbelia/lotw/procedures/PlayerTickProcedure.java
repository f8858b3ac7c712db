/*
 * Drives per-player timers from the tick event: player_tick_tick counts ticks into
 * player_tick_second steps, which count into minute steps, all kept in the player capability and
 * synced after each write. Tick steps may run the personal weapon, spell 4 and personal skill
 * loops. Second steps regenerate mana through mana_charge and may run the spell 4 second loop, and
 * minute steps run the ally list loop. onPlayerTick and the public overload both reach the private
 * execute.
 */
package ralbelia.lotw.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ralbelia.lotw.network.LotwModVariables;

@Mod.EventBusSubscriber
public class PlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player tick events fire in both START and END phases; acting only on END makes each
		// counter advance once per game tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null, and the private body never reads
	 * the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// player_tick_tick counts ticks up to 20, player_tick_second counts seconds up to 60
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			// Tick values 0 to 19 take this branch, so in each cycle of 21 calls the tick
			// procedures run 20 times and the 21st call does the second-step work instead.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).player_tick_tick < 20) {
				{
					// If the capability is absent the read uses defaults, but ifPresent below
					// skips the write, so nothing changes.
					double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).player_tick_tick + 1;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_tick_tick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The !"".equals(...) prefix is always true, so the weapon loop runs when either
				// user_book_place or personal_weapon_place is true.
				if (!("".equals("User Book / Personal Weapon")) && ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).user_book_place == true
						|| (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon_place == true)) {
					PersonalWeaponLoopTickProcedure.execute(world, x, y, z, entity);
				}
				if (!("".equals("Spell"))
						&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
					Spell4loopTickProcedure.execute(world, x, y, z, entity);
				}
				if (!("".equals("Personal Skill"))) {
					PersonalSkillLoopTickProcedure.execute();
				}
			} else {
				{
					// The reset happens on the same call as the second step, so no tick procedure
					// runs on this call.
					double _setval = 0;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_tick_tick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Second values 0 to 59 increment; at 60 the step resets to 0 and runs the minute
				// work instead, so that step skips mana regeneration and the spell 4 second loop.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).player_tick_second < 60) {
					{
						double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).player_tick_second + 1;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_tick_second = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Only runs while mana is below mana_max; mana_charge climbs by one per second
					// step, and the step that finds it at 60 resets it to 0 and adds 1 mana, e.g.
					// mana 9 becomes 10.
					if (!("".equals("Mana Regeneration"))
							&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana < (entity
									.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana_max) {
						if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana_charge < 60) {
							{
								double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()))
										.mana_charge + 1;
								entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.mana_charge = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						} else {
							{
								double _setval = 0;
								entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.mana_charge = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana + 1;
								entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.mana = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
					// Runs after the mana update, so the spell 4 second loop reads the new mana
					// value.
					if (!("".equals("Spell"))
							&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
						Spell4loopSecondProcedure.execute(world, x, y, z, entity);
					}
				} else {
					{
						double _setval = 0;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_tick_second = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (!("".equals("Minute"))) {
						// Reached once per 61 second steps, on the step that resets
						// player_tick_second.
						AllyListLoopMinuteProcedure.execute(world, x, y, z, entity);
					}
				}
			}
		}
	}
}
