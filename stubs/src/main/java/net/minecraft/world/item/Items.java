// Stand-in for Minecraft 1.20.1 (host, not the mod): the vanilla items the host knows by field.
package net.minecraft.world.item;

public class Items {
	public static final Item f_41852_ = new Item(new Item.Properties());
}
