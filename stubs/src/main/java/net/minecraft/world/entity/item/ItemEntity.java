// Stand-in for Minecraft 1.20.1 (host, not the mod): a dropped item stack; it disappears once its stack is empty.
package net.minecraft.world.entity.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(null, level);
		this.stack = stack;
		m_6034_(x, y, z);
	}

	public ItemStack m_32055_() {
		return stack;
	}

	@Override
	public Component m_7755_() {
		return stack.m_41720_().m_41466_();
	}

	@Override
	public void m_8119_() {
		if (stack.m_41619_())
			m_146870_();
	}
}
