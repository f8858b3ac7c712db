/*
 * Calling execute changes nothing: its body is empty and never reads the level, coordinates or
 * entity.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Spell4poseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}
}
