/*
 * Declares the mod's item register and its three items: user_book, backed by UserBookItem, and
 * lantern and target_arrow as plain items with default properties.
 */
package ralbelia.lotw.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ralbelia.lotw.LotwMod;
import ralbelia.lotw.item.UserBookItem;

public class LotwModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, LotwMod.MODID);
	/**
	 * Each supplier runs only during the item registry event, so calling get() on these holders
	 * works only after that event.
	 */
	public static final RegistryObject<Item> USER_BOOK = REGISTRY.register("user_book", () -> new UserBookItem());
	public static final RegistryObject<Item> LANTERN = REGISTRY.register("lantern", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> TARGET_ARROW = REGISTRY.register("target_arrow", () -> new Item(new Item.Properties()));
}
