package ralbelia.lotw.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

/**
 * Returns book_page plus one, formatted with "##.##", so page 3.0 gives "4". This is always one
 * more than GUIreturnPageLeftProcedure returns for the same player.
 */
public class GUIreturnPageRightProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).book_page + 1);
	}
}
