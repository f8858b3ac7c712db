/*
 * Draws one page of a book-style spell screen for a lantern spell, laid out around a fixed origin:
 * a 320 by 200 book background, translated labels, live text from the procedure classes, image
 * buttons and hover tooltips. Clickable buttons send a numbered message to the server and also run
 * the same handler locally, both with the block position copied from the menu. Each button built
 * during init is stored in the menu's static guistate map under a "button:" key, so other code
 * reading that map sees the instances from the most recent init. Every placement is a constant
 * offset from f_97735_/f_97736_, so moving one element means editing its position in both the
 * button code and any matching tooltip rectangle.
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
import ralbelia.lotw.network.Spell4GUIweaponLanternButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnLanternCountProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnLanternLevelProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnLanternStatusProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIweaponLanternMenu;

public class Spell4GUIweaponLanternScreen extends AbstractContainerScreen<Spell4GUIweaponLanternMenu> {
	/**
	 * Shared with the menu class itself rather than per screen, so entries written here replace
	 * those of any earlier screen under the same key.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIweaponLanternMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; every button message carries these three values
	 * unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Package-private button handles, assigned in the init override and kept alongside the
	 * guistate copies.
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
	ImageButton imagebutton_icon_spell_lantern_manipulation;
	ImageButton imagebutton_icon_spell_lantern_light;
	ImageButton imagebutton_background_text_blue_2s;
	ImageButton imagebutton_background_text_red;
	ImageButton imagebutton_symbol_line_5s;

	/**
	 * Copies world, position and player from the menu so that button handlers and label procedures
	 * do not need to reach back into the container.
	 */
	public Spell4GUIweaponLanternScreen(Spell4GUIweaponLanternMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both sizes are zero, so the draw of the screen's own texture in the background method
		// covers a zero-width, zero-height area; all visible artwork comes from the book image and
		// the buttons.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	/**
	 * Used only by the zero-sized draw in the background method.
	 */
	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_iweapon_lantern.png");

	/**
	 * The three calls before the hover checks run first, so any tooltip below is drawn after, and
	 * therefore over, what they paint.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Hit tests use strict inequalities on an 8-pixel box matching the add button at (-132,
		// 52): the tooltip shows for relative x from -131 to -125 and y from 53 to 59, so the
		// box's edge pixels do not trigger it.
		if (mouseX > this.f_97735_ + -132 && mouseX < this.f_97735_ + -124 && mouseY > this.f_97736_ + 52 && mouseY < this.f_97736_ + 60)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.tooltip_activate_weapons_on_ground_near1"), mouseX, mouseY);
		// Same 8-pixel box, shifted 12 to the right to sit on the remove button at (-120, 52).
		if (mouseX > this.f_97735_ + -120 && mouseX < this.f_97735_ + -112 && mouseY > this.f_97736_ + 52 && mouseY < this.f_97736_ + 60)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.tooltip_remove_all_active_weapon_in_this"), mouseX, mouseY);
		// Matches the upgrade button at (-108, 52); a mouse between two of these boxes, for
		// example at relative x -124, shows no tooltip.
		if (mouseX > this.f_97735_ + -108 && mouseX < this.f_97735_ + -100 && mouseY > this.f_97736_ + 52 && mouseY < this.f_97736_ + 60)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.tooltip_1_count_max_10_mana"), mouseX, mouseY);
		// A 16-pixel box over the light icon at (-68, -48), covering relative x -67 to -53; the
		// manipulation icon beside it has no tooltip.
		if (mouseX > this.f_97735_ + -68 && mouseX < this.f_97735_ + -52 && mouseY > this.f_97736_ + -48 && mouseY < this.f_97736_ + -32)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.tooltip_hidden_objects_temporary_make"), mouseX, mouseY);
		// Matches the second upgrade button at (8, -56) on the right-hand page.
		if (mouseX > this.f_97735_ + 8 && mouseX < this.f_97735_ + 16 && mouseY > this.f_97736_ + -56 && mouseY < this.f_97736_ + -48)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.tooltip_1_level_30_mana"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white so earlier draws cannot colour the textures, and
		// turns on blending so transparent pixels in the book image show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The book image is drawn at (-160, -104) with size 320 by 200, so it spans x -160 to 160
		// and y -104 to 96 around the origin, the same area the buttons and labels occupy.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ + -160, this.f_97736_ + -104, 0, 0, 320, 200, 320, 200);
		// Blending is switched off again so later drawing does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW code for the escape key; returning true here means the superclass never
		// receives that key press.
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

	/**
	 * Unlike the tooltip and button code, these positions carry no f_97735_/f_97736_ term;
	 * translated keys and procedure results are mixed in one list ordered by neither position nor
	 * type.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_false_divination"), -96, -88, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_the_spell_of_astrology"), -136, -16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_use_all_13_zodiac_cards"), -144, -4, -12829636, false);
		// The procedure calls are made on each run of this method, so mana, page numbers, lantern
		// count, level and status follow the player's current values rather than values cached
		// when the screen opened.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_support_to_all_vanilla_sword_typ"), -144, 20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_supported"), -144, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_manipulation"), -108, -76, -1, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnLanternCountProcedure.execute(entity), -132, 64, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_level"), 20, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_upgrades"), 56, -88, -1, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnLanternLevelProcedure.execute(entity), 20, -56, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_cooldown"), 8, -32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_duration"), 8, -8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_damage"), 8, 40, -12829636, false);
		// The cooldown, duration and radius values are fixed translation keys, while level and
		// status come from procedures; changing those numbers in game logic does not update these
		// labels.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_10s"), 8, -20, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnLanternStatusProcedure.execute(entity), 8, 52, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_999"), 8, 4, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_radius"), 8, 16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_2"), 8, 28, -6710887, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_iweapon_lantern.label_lantern"), -144, 32, -12829636, false);
	}

	/**
	 * Buttons are created after super's init has run, since their positions are read from
	 * f_97735_/f_97736_ at creation time.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Texture height 16 is twice the 8-pixel button height and the hover offset is 8, so the
		// lower half of the image is shown on hover; the other buttons follow the same rule with
		// their own sizes.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// The message is sent to the server and the same action id is then handled on the
			// client; the ids follow the creation order of the buttons, so the two non-clickable
			// entries in positions 4 and 8 use no id.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(0, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Putting under a fixed key on each init replaces the button stored by a previous init.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);

		imagebutton_icon_home = new ImageButton(this.f_97735_ + -172, this.f_97736_ + -96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(1, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);

		imagebutton_symbol_previous = new ImageButton(this.f_97735_ + -160, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(2, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);

		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(3, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);

		// An empty press handler makes this a decorative frame drawn behind the manipulation icon;
		// it still receives clicks but does nothing with them.
		imagebutton_background_icon = new ImageButton(this.f_97735_ + -104, this.f_97736_ + -52, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_background_icon", imagebutton_background_icon);
		this.m_142416_(imagebutton_background_icon);

		// Id 5 is sent by the add button, id 6 by remove and id 7 by upgrade, and the three sit 12
		// pixels apart on the row at y 52, the same row the tooltip boxes check.
		imagebutton_symbol_add = new ImageButton(this.f_97735_ + -132, this.f_97736_ + 52, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(5, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_add", imagebutton_symbol_add);
		this.m_142416_(imagebutton_symbol_add);

		imagebutton_symbol_remove = new ImageButton(this.f_97735_ + -120, this.f_97736_ + 52, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_remove.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(6, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_remove", imagebutton_symbol_remove);
		this.m_142416_(imagebutton_symbol_remove);

		imagebutton_symbol_upgrade = new ImageButton(this.f_97735_ + -108, this.f_97736_ + 52, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_upgrade.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(7, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_upgrade", imagebutton_symbol_upgrade);
		this.m_142416_(imagebutton_symbol_upgrade);

		// Decorative line beside the level label; its place in the order would be id 8, which is
		// never sent.
		imagebutton_symbol_line_2s1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ + -68, 8, 12, 0, 0, 12, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_line_2s1.png"), 8, 24, e -> {
		});
		guistate.put("button:imagebutton_symbol_line_2s1", imagebutton_symbol_line_2s1);
		this.m_142416_(imagebutton_symbol_line_2s1);

		// The only clickable control on the right-hand page, sending id 9 for the level upgrade.
		imagebutton_symbol_upgrade2 = new ImageButton(this.f_97735_ + 8, this.f_97736_ + -56, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_upgrade2.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponLanternButtonMessage(9, x, y, z));
			Spell4GUIweaponLanternButtonMessage.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_upgrade2", imagebutton_symbol_upgrade2);
		this.m_142416_(imagebutton_symbol_upgrade2);

		// At 136 pixels wide this decorative line runs across the right page from x 8 to 144.
		imagebutton_symbol_line1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ + -48, 136, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_line1.png"), 136, 16, e -> {
		});
		guistate.put("button:imagebutton_symbol_line1", imagebutton_symbol_line1);
		this.m_142416_(imagebutton_symbol_line1);

		imagebutton_background_icon1 = new ImageButton(this.f_97735_ + -72, this.f_97736_ + -52, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon1.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_background_icon1", imagebutton_background_icon1);
		this.m_142416_(imagebutton_background_icon1);

		// The two spell icons are placed 4 pixels inside their 24-pixel backgrounds at (-104, -52)
		// and (-72, -52), so each 16-pixel icon sits centred in its frame.
		imagebutton_icon_spell_lantern_manipulation = new ImageButton(this.f_97735_ + -100, this.f_97736_ + -48, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_lantern_manipulation.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_spell_lantern_manipulation", imagebutton_icon_spell_lantern_manipulation);
		this.m_142416_(imagebutton_icon_spell_lantern_manipulation);

		imagebutton_icon_spell_lantern_light = new ImageButton(this.f_97735_ + -68, this.f_97736_ + -48, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_lantern_light.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_spell_lantern_light", imagebutton_icon_spell_lantern_light);
		this.m_142416_(imagebutton_icon_spell_lantern_light);

		// The blue and red bars lie under the page titles drawn in the label method, at (-144,
		// -92) on the left page and (8, -92) on the right.
		imagebutton_background_text_blue_2s = new ImageButton(this.f_97735_ + -144, this.f_97736_ + -92, 136, 28, 0, 0, 28, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_blue_2s.png"), 136, 56, e -> {
		});
		guistate.put("button:imagebutton_background_text_blue_2s", imagebutton_background_text_blue_2s);
		this.m_142416_(imagebutton_background_text_blue_2s);

		imagebutton_background_text_red = new ImageButton(this.f_97735_ + 8, this.f_97736_ + -92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_red.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_red", imagebutton_background_text_red);
		this.m_142416_(imagebutton_background_text_red);

		// Decorative line beside the add, remove and upgrade row at y 52; it is created last, so
		// it is added after every other button.
		imagebutton_symbol_line_5s = new ImageButton(this.f_97735_ + -144, this.f_97736_ + 52, 8, 20, 0, 0, 20, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_line_5s.png"), 8, 40, e -> {
		});
		guistate.put("button:imagebutton_symbol_line_5s", imagebutton_symbol_line_5s);
		this.m_142416_(imagebutton_symbol_line_5s);
	}
}
