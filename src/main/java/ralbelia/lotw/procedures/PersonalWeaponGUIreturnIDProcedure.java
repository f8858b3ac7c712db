/*
 * Gives the registry key of the stored personal weapon's item as a string, for display.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalWeaponGUIreturnIDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String ID = "";
		// The key "minecraft:air" maps to "No Required"; any other key, such as
		// "minecraft:diamond_sword", is returned as written. A null entity yields "".
		if (ForgeRegistries.ITEMS.getKey((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).personal_weapon.m_41720_()).toString().equals("minecraft:air")) {
			ID = "No Required";
		} else {
			ID = ForgeRegistries.ITEMS
					.getKey((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_weapon.m_41720_())
					.toString();
		}
		return ID;
	}
}
