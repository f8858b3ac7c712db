/*
 * Draws a book-style spell page on top of the menu, made of a background texture, fixed labels,
 * live values and a set of image buttons. The constructor copies the world, block position and
 * player from the Spell4GUIweaponShieldMenu. Every message a button sends carries that position
 * and player. Setup creates the buttons and registers each one in the menu's shared guistate map.
 * The per-frame methods paint the background, labels and hover tooltips, and the key handler
 * intercepts one key code. Clickable buttons send a Spell4GUIweaponShieldButtonMessage to the
 * server and also run handleButtonAction locally with the same id and coordinates.
 */
package ralbelia.lotw.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import ralbelia.lotw.LotwMod;
import ralbelia.lotw.network.Spell4GUIweaponShieldButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnShieldCountProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnShieldLevelProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnShieldStatusProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIweaponShieldMenu;

public class Spell4GUIweaponShieldScreen extends AbstractContainerScreen<Spell4GUIweaponShieldMenu> {
	/**
	 * Static map owned by the menu class and shared by every screen instance. m_7856_ stores each
	 * button under "button:" plus its field name, so reopening the screen replaces the earlier
	 * entries instead of adding new keys.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIweaponShieldMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and passed unchanged as the coordinates of every
	 * Spell4GUIweaponShieldButtonMessage and every local handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Buttons built in m_7856_. The symbol_line, background and icon_spell ones have empty press
	 * handlers and only draw their texture; the rest each send one action id.
	 */
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_background_icon;
	ImageButton imagebutton_symbol_add;
	ImageButton imagebutton_symbol_remove;
	ImageButton imagebutton_symbol_upgrade;
	ImageButton imagebutton_symbol_line_2s1;
	ImageButton imagebutton_symbol_upgrade2;
	ImageButton imagebutton_symbol_line1;
	ImageButton imagebutton_background_icon1;
	ImageButton imagebutton_icon_spell_shield_manipulation;
	ImageButton imagebutton_icon_spell_the_flying_horses;
	ImageButton imagebutton_background_text_blue_2s;
	ImageButton imagebutton_background_text_red;
	ImageButton imagebutton_symbol_line_5s;
	public Spell4GUIweaponShieldScreen(Spell4GUIweaponShieldMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both are zeroed, and m_7286_ uses them as the size of its first texture draw. The book
		// background, the buttons and the labels are all placed by fixed offsets from f_97735_ and
		// f_97736_ instead.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_iweapon_shield.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The bounds are strict. For the add button at f_97735_ - 132, only mouseX from - 131 to -
		// 125 and mouseY from + 53 to + 59 qualify, so the outer pixel ring of the 8 by 8 button
		// shows no tooltip.
		if (mouseX > this.f_97735_ - 132 && mouseX < this.f_97735_ - 124
				&& mouseY > this.f_97736_ + 52 && mouseY < this.f_97736_ + 60) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.tooltip_activate_weapons_on_ground_near1"), mouseX,
					mouseY);
		}
		// The same 8 by 8 box, over the remove button 12 pixels right of add.
		if (mouseX > this.f_97735_ - 120 && mouseX < this.f_97735_ - 112
				&& mouseY > this.f_97736_ + 52 && mouseY < this.f_97736_ + 60) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.tooltip_remove_all_active_weapon_in_this"), mouseX,
					mouseY);
		}
		// Box over the upgrade button at f_97735_ - 108, the third in the row.
		if (mouseX > this.f_97735_ - 108 && mouseX < this.f_97735_ - 100
				&& mouseY > this.f_97736_ + 52 && mouseY < this.f_97736_ + 60) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.tooltip_1_count_max_10_mana"), mouseX, mouseY);
		}
		// A 16 by 16 box that matches the flying horses icon at - 68, - 48, not the 24 by 24 tile
		// behind it at - 72, - 52.
		if (mouseX > this.f_97735_ - 68 && mouseX < this.f_97735_ - 52
				&& mouseY > this.f_97736_ - 48 && mouseY < this.f_97736_ - 32) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.tooltip_hidden_objects_temporary_make"), mouseX,
					mouseY);
		}
		// Box over upgrade2 on the right page, at f_97735_ + 8, f_97736_ - 56.
		if (mouseX > this.f_97735_ + 8 && mouseX < this.f_97735_ + 16
				&& mouseY > this.f_97736_ - 56 && mouseY < this.f_97736_ - 48) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.tooltip_1_level_30_mana"), mouseX, mouseY);
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320 by 200 book image spans f_97735_ - 160 to + 160 and f_97736_ - 104 to + 96. Most
		// controls fall inside it, but the home button at - 172 and the mana readout at y - 116
		// sit just outside.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_false_divination"), -92, -88, -1, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_the_spell_of_astrology"), -136, -16, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_use_all_13_zodiac_cards"), -144, -4, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_goods_and_bad_effects"), -144, 8, -12829636, false);
		// Mana readout placed above the top edge of the book background, which starts at - 104.
		guiGraphics.m_280056_(f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		// The page numbers sit on the bottom line, y 88, of each page.
		guiGraphics.m_280056_(f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_support_to_all_vanilla_sword_typ"), -144, 32, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_supported"), -144, 20, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_manipulation"), -108, -76, -1, false);
		// Shield count printed under the add, remove and upgrade row, which ends at y 60.
		guiGraphics.m_280056_(f_96547_, Spell4GUIreturnShieldCountProcedure.execute(entity), -132, 64, -6710887, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_level"), 20, -68, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_upgrades"), 56, -88, -1, false);
		// Level value under its label at y - 68, beside upgrade2 at - 56.
		guiGraphics.m_280056_(f_96547_, Spell4GUIreturnShieldLevelProcedure.execute(entity), 20, -56, -6710887, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_cooldown"), 8, -32, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_duration"), 8, -8, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_10s"), 8, -20, -6710887, false);
		guiGraphics.m_280056_(f_96547_, Spell4GUIreturnShieldStatusProcedure.execute(entity), 8, 4, -6710887, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_stun_duration"), 8, 40, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_10s2"), 8, 52, -6710887, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_radius"), 8, 16, -12829636, false);
		guiGraphics.m_280614_(f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_shield.label_2"), 8, 28, -6710887, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The arguments are position, an 8 by 8 size, texture start 0,0, a hover offset of 8, then
		// a texture 8 wide and 16 tall. So the normal look comes from the upper half of the image
		// and the hovered look from the lower half.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
					// The packet asks the server to apply id 0 for this position, and the direct
					// handleButtonAction call applies the same id for the client player.
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(0, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// A 20 by 8 home button at f_97735_ - 172, left of the book background's edge at - 160.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(1, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(2, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(3, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// The click handler is empty, so this 24 by 24 tile only draws, and id 4 is never sent.
		this.imagebutton_background_icon = new ImageButton(this.f_97735_ - 104, this.f_97736_ - 52, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_background_icon", imagebutton_background_icon);
		this.m_142416_(imagebutton_background_icon);
		// Add, remove and upgrade sit in one row at y + 52, 12 pixels apart, matching the first
		// three tooltip boxes in m_88315_.
		this.imagebutton_symbol_add = new ImageButton(this.f_97735_ - 132, this.f_97736_ + 52, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(5, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add", imagebutton_symbol_add);
		this.m_142416_(imagebutton_symbol_add);
		this.imagebutton_symbol_remove = new ImageButton(this.f_97735_ - 120, this.f_97736_ + 52, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_remove.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(6, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_remove", imagebutton_symbol_remove);
		this.m_142416_(imagebutton_symbol_remove);
		this.imagebutton_symbol_upgrade = new ImageButton(this.f_97735_ - 108, this.f_97736_ + 52, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_upgrade.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(7, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_upgrade", imagebutton_symbol_upgrade);
		this.m_142416_(imagebutton_symbol_upgrade);
		// An 8 by 12 button with a 24-tall texture. Every button here follows this pattern: the
		// hover offset equals the height, and the texture is twice as tall as the button.
		this.imagebutton_symbol_line_2s1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 68, 8, 12, 0, 0, 12,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_line_2s1.png"), 8, 24, e -> {
				});
		guistate.put("button:imagebutton_symbol_line_2s1", imagebutton_symbol_line_2s1);
		this.m_142416_(imagebutton_symbol_line_2s1);
		// Id 9 continues the count after symbol_line_2s1 took the place of 8.
		this.imagebutton_symbol_upgrade2 = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 56, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_upgrade2.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponShieldButtonMessage(9, x, y, z));
					Spell4GUIweaponShieldButtonMessage.handleButtonAction(entity, 9, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_upgrade2", imagebutton_symbol_upgrade2);
		this.m_142416_(imagebutton_symbol_upgrade2);
		// A 136-wide divider under upgrade2, running from + 8 to + 144.
		this.imagebutton_symbol_line1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 48, 136, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_line1.png"), 136, 16, e -> {
				});
		guistate.put("button:imagebutton_symbol_line1", imagebutton_symbol_line1);
		this.m_142416_(imagebutton_symbol_line1);
		// Second tile, 32 pixels right of the first. The flying horses icon at - 68, - 48 is inset
		// 4 pixels into it, just as the shield icon at - 100 is inset into the tile at - 104.
		this.imagebutton_background_icon1 = new ImageButton(this.f_97735_ - 72, this.f_97736_ - 52, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon1.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_background_icon1", imagebutton_background_icon1);
		this.m_142416_(imagebutton_background_icon1);
		this.imagebutton_icon_spell_shield_manipulation = new ImageButton(this.f_97735_ - 100, this.f_97736_ - 48, 16, 16, 0, 0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_shield_manipulation.png"), 16, 32, e -> {
				});
		guistate.put("button:imagebutton_icon_spell_shield_manipulation", imagebutton_icon_spell_shield_manipulation);
		this.m_142416_(imagebutton_icon_spell_shield_manipulation);
		this.imagebutton_icon_spell_the_flying_horses = new ImageButton(this.f_97735_ - 68, this.f_97736_ - 48, 16, 16, 0, 0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_the_flying_horses.png"), 16, 32, e -> {
				});
		guistate.put("button:imagebutton_icon_spell_the_flying_horses", imagebutton_icon_spell_the_flying_horses);
		this.m_142416_(imagebutton_icon_spell_the_flying_horses);
		// A 136 by 28 strip covering - 144 to - 8 and - 92 to - 64, under the two header labels
		// drawn at (-92, -88) and (-108, -76).
		this.imagebutton_background_text_blue_2s = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 28, 0, 0, 28,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_blue_2s.png"), 136, 56, e -> {
				});
		guistate.put("button:imagebutton_background_text_blue_2s", imagebutton_background_text_blue_2s);
		this.m_142416_(imagebutton_background_text_blue_2s);
		// A 136 by 16 strip on the right page, under the upgrades label at (56, -88).
		this.imagebutton_background_text_red = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 92, 136, 16, 0, 0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_red.png"), 136, 32, e -> {
				});
		guistate.put("button:imagebutton_background_text_red", imagebutton_background_text_red);
		this.m_142416_(imagebutton_background_text_red);
		// An 8 by 20 strip at - 144, + 52, just left of the add button at - 132.
		this.imagebutton_symbol_line_5s = new ImageButton(this.f_97735_ - 144, this.f_97736_ + 52, 8, 20, 0, 0, 20,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_line_5s.png"), 8, 40, e -> {
				});
		guistate.put("button:imagebutton_symbol_line_5s", imagebutton_symbol_line_5s);
		this.m_142416_(imagebutton_symbol_line_5s);
	}
}
