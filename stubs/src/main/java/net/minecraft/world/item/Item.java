// Stand-in for Minecraft 1.20.1 (host, not the mod): an item. With no language file, its name is its registry path in title case ("minecraft:lantern" is "Lantern").
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
	public Item(Properties properties) {
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public Component m_41466_() {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
		StringBuilder name = new StringBuilder();
		for (String word : (key == null ? "unknown" : key.m_135815_()).split("_"))
			name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		return Component.m_237113_(name.toString());
	}

	public static class Properties {
	}
}
