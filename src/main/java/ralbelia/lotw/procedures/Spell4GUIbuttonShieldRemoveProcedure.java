/*
 * Only for a player with a non-empty id and spell 4, undoes
 * Spell4GUIbuttonShieldActivateProcedure. It drops one shield item at every entity tagged
 * <ID>-spell4_shield, kills those entities and resets spell4_weapon_shield_count to 0. Both
 * commands run with the player as their source at permission level 4, behind the same level and
 * null guard. The order of the steps matters.
 */
package ralbelia.lotw.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonShieldRemoveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If either check fails, nothing happens at all. No shield is dropped and the count is
		// left as it was.
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			{
				// Each of the player's shield weapons drops a shield where it is, then all of them go.
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"execute at @e[tag=<ID>-spell4_shield] run summon item ~ ~ ~ {Item:{id:\"minecraft:shield\",Count:1b}}".replace("<ID>",
									(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				Entity _ent = entity;
				// This must run after the summon. Once the markers are dead, execute at finds no
				// positions, and the shields would be lost.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"kill @e[tag=<ID>-spell4_shield]".replace("<ID>",
									(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id));
				}
			}
			{
				// Resetting to 0 lets the activate procedure convert up to
				// spell4_weapon_shield_count_max shields again. The max itself is kept.
				double _setval = 0;
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.spell4_weapon_shield_count = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
