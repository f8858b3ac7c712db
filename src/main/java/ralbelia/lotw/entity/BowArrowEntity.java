package ralbelia.lotw.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowArrowEntity extends AbstractArrow {
	public BowArrowEntity(EntityType<? extends BowArrowEntity> type, Level world) {
		super(type, world);
	}
}
