/*
 * Holds the mod's entity-type register, keyed by the mod id, and its one entry, bow_arrow. That
 * entry is built from the BowArrowEntity constructor in the MISC category only when the registry
 * event runs, so BOW_ARROW.get() is usable only after that.
 */
package ralbelia.lotw.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ralbelia.lotw.LotwMod;
import ralbelia.lotw.entity.BowArrowEntity;

public class LotwModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, LotwMod.MODID);
	public static final RegistryObject<EntityType<BowArrowEntity>> BOW_ARROW = REGISTRY.register("bow_arrow",
			() -> EntityType.Builder.<BowArrowEntity>m_20704_(BowArrowEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("bow_arrow"));
}
