/*
 * Fires a player's fourth spell automatically while its shoot flag is set, by running chat
 * commands as that entity that end in "LOTW event spell4 shoot_nearest". The mode string picks
 * between firing only when none of this player's shots is still in flight, and firing on a tick
 * counter whose limit comes from a cooldown value. All state lives in the player-variables
 * capability, which is read again on each access and synced after each write.
 */
package ralbelia.lotw.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4shootProcedure {
	/**
	 * Meant to be called repeatedly; in "Auto Shot" mode each call is one step of the counter. Any
	 * other mode string does nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the capability is absent, reads fall back to a fresh PlayerVariables. The ifPresent
		// writes below then do nothing, so the counter cannot advance.
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).spell4_shoot) {
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Auto Single Shot")) {
				// Fires only when no entity with the spell's type tag carries this player's shoot
				// tag without the hit tag, so one shot must land before the next starts. The <ID>
				// replace runs on the whole string, so it also covers the type tag text.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							(("execute unless entity @e["
									+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
									+ ",tag=<ID>-spell4_shoot,tag=!<ID>-spell4_hit] run LOTW event spell4 shoot_nearest")
											.replace("<ID>", (entity.getCapability(
													LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new LotwModVariables.PlayerVariables())).id)));
			} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).spell4_mode.equals("Auto Shot")) {
				// The limit is the cooldown times 20. With cooldown 1.5 the limit is 30: calls
				// with the counter at 0 to 29 only count up, and the call that sees 30 resets and
				// fires, so it fires once every 31 calls. A cooldown of 0 fires on every call.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).spell4_tick_auto_shot < (entity
								.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LotwModVariables.PlayerVariables())).spell4_auto_shot_cooldown * 20) {
					{
						double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LotwModVariables.PlayerVariables())).spell4_tick_auto_shot + 1;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.spell4_tick_auto_shot = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					{
						double _setval = 0;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.spell4_tick_auto_shot = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					// Looks 1.5 up and one block ahead in local coordinates. A fresh tagged entity
					// within 2 there is shot directly.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										entity.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								(("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 if entity @e["
										+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
										+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=..2,limit=1] run LOTW event spell4 shoot_nearest")
												.replace("<ID>", (entity.getCapability(
														LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new LotwModVariables.PlayerVariables())).id)));
					// The reverse test of the command above. When nothing is close ahead, the shot
					// is placed at the entity named after this player's target, at the nearest
					// fresh entity with the type tag.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
												entity.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4,
												entity.m_7755_().getString(), entity.m_5446_(),
												entity.m_9236_().m_7654_(), entity),
										(("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e["
												+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
												+ ",tag=!<ID>-spell4_shoot,tag=!<ID>-spell4_hit,distance=..2] at @e[name=<ID>-spell4_target] at @e["
												+ (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new LotwModVariables.PlayerVariables())).spell4_type_tag
												+ ",tag=!<ID>-spell4_hit,tag=!<ID>-spell4_shoot,limit=1,sort=nearest] run LOTW event spell4 shoot_nearest")
														.replace("<ID>", (entity.getCapability(
																LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new LotwModVariables.PlayerVariables())).id)));
				}
			}
		}
	}
}
