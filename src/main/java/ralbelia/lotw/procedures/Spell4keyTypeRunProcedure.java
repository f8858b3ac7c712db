/*
 * Advances the spell-4 weapon type by one step on each press, for a player with a non-empty id and
 * spell 4 selected, and does nothing while the type is "Off". It stores both the display name in
 * spell4_type and a selector fragment in spell4_type_tag. Spell4tpProcedure splices that fragment
 * into its @e[...] selector to choose which shot weapons fly.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

/**
 * Cycles the selected weapon type and sets the selector that picks those weapons. The tag keeps
 * "<ID>", which the commands replace when they splice it in.
 */
public class Spell4keyTypeRunProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Off")) {
				String type = "";
				String type_tag = "";
				// The order is Unselected, All, Sword, Shield, Lantern, Bow, Anchor, Knight's
				// Sword, then Unselected again. Any other value falls to the else branch and also
				// becomes Unselected. Example: "Bow" gives type "Anchor" and tag
				// "tag=<ID>-spell4_anchor".
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Unselected")) {
					type = "All";
					// "All" is the only step whose tag is the plain <ID>-spell4 with no type
					// suffix.
					type_tag = "tag=<ID>-spell4";
				} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("All")) {
					type = "Sword";
					type_tag = "tag=<ID>-spell4_sword";
				} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Sword")) {
					type = "Shield";
					type_tag = "tag=<ID>-spell4_shield";
				} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Shield")) {
					type = "Lantern";
					type_tag = "tag=<ID>-spell4_lantern";
				} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Lantern")) {
					type = "Bow";
					type_tag = "tag=<ID>-spell4_bow";
				} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Bow")) {
					type = "Anchor";
					type_tag = "tag=<ID>-spell4_anchor";
				} else if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell4_type.equals("Anchor")) {
					type = "Knight's Sword";
					type_tag = "tag=<ID>-spell4_knight_sword";
				} else {
					type = "Unselected";
					type_tag = "tag=<ID>-spell4_unselected";
				}
				{
					String _setval = type;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_type = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The two fields are written and synced separately, so each call syncs twice.
					// Both writes happen only if the capability is present.
					String _setval = type_tag;
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.spell4_type_tag = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
