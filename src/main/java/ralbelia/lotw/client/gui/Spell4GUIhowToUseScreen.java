/*
 * Shows a spell's help page: a book background, translated instruction lines, and the player's
 * mana and page numbers. The constructor copies the world, block position and player from the
 * menu. Four buttons each send their index and that position to the server through
 * LotwMod.PACKET_HANDLER, and also run the same handler on the client. The other four have empty
 * press handlers and serve only as drawn strips and icons. Every button is also stored in the
 * menu's static guistate map.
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
import ralbelia.lotw.network.Spell4GUIhowToUseButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUseMenu;

public class Spell4GUIhowToUseScreen extends AbstractContainerScreen<Spell4GUIhowToUseMenu> {
	/**
	 * This is the same static map object as Spell4GUIhowToUseMenu.guistate, so entries written
	 * here are shared by every open instance and by any code reading the menu's map.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIhowToUseMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; it is sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_previous; 
	ImageButton imagebutton_background_text_green;
	ImageButton imagebutton_icon_all;
	ImageButton imagebutton_icon_nothing;
	ImageButton imagebutton_background_text_yellow; 

	public Spell4GUIhowToUseScreen(Spell4GUIhowToUseMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both are set to zero, and they are the size arguments of the first texture draw in
		// m_7286_. The visible layout comes instead from fixed offsets around f_97735_ and
		// f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_ihow_to_use.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters for layering: what is drawn before super lies beneath everything super
		// draws, and the call after super draws on top of it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader color to opaque white keeps the textures from being tinted by an
		// earlier color. Blending lets transparent pixels show through, and it is switched off
		// again afterwards so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320x200 book is shifted by -160 so it is centred horizontally on the anchor, and by
		// -104, slightly more than half its height, vertically.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ + -160, this.f_97736_ + -104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
		this.f_96541_.f_91074_.m_6915_();
		// Returning true consumes the key, so super's handling never sees Escape.
		return true;
		}
		// Every other key falls through to the default handling.
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Adds nothing per tick; only delegates.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The first three lines are recomputed from the player on every frame, so mana and page
		// numbers update while the screen is open. Colors are packed ARGB ints with full alpha
		// written as negative numbers: -10066330 is 0xFF666666, a mid gray.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		// White heading. Its offset (-104,-88) falls inside the 136x16 green strip that m_7856_
		// places at (-144,-92).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_story"), -104, -88, -1, false);
		// Body text in dark gray (-12829636, 0xFF3C3C3C). Lines step 12 pixels down, with an extra
		// gap where a new paragraph starts.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_first_youneed_to_know_key_binds"), -136, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_about_key_binds_and_overlay"), -144, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_you_can_see_all_keys"), -144, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_previous_page"), -144, -32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_start_the_spell_and"), -136, -16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_is_on"), -144, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_of_functions_at_topleft"), -144, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_first_one_means_weapon"), -136, 48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_types_such_as_sword"), -144, 60, -12829636, false);
		// From here on, x of 8 or 16 puts text in the right-hand column; negative x was the left
		// column.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_etc"), 8, -88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_have_activated_will_be"), 8, -76, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_this_means_unselected"), 16, -28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_its_safe_mode_when_you"), 8, -16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_started_the_spell"), 8, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_this_means_all"), 16, 36, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_control_all_weapons_at"), 8, 48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_same_time_but_not_abilities"), 8, 60, -12829636, false);
		// Second white heading, inside the yellow strip placed at (-144,24).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use.label_weapon_types"), -112, 28, -1, false);
	}

	@Override
	public void m_7856_() {
		// Buttons are rebuilt on each call using the current f_97735_ and f_97736_, and their
		// guistate entries are overwritten rather than added again.
		super.m_7856_();
		// The arguments are position, an 8x8 size, texture origin 0,0, and a hover offset of 8
		// inside an 8x16 texture. The normal image sits in the top half and the hovered image in
		// the bottom half.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// The index (exit 0, home 1, next 2, previous 3) is the only thing telling the handler
			// which button was pressed, so renumbering changes behaviour on both sides.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUseButtonMessage(0, x, y, z));
			Spell4GUIhowToUseButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each key is "button:" followed by the field name.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ + -172, this.f_97736_ + -96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUseButtonMessage(1, x, y, z));
			Spell4GUIhowToUseButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUseButtonMessage(2, x, y, z));
			Spell4GUIhowToUseButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ + -160, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUseButtonMessage(3, x, y, z));
			Spell4GUIhowToUseButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		// The empty handler makes pressing do nothing. The 136x32 texture still gives a hovered
		// variant 16 pixels down.
		this.imagebutton_background_text_green = new ImageButton(this.f_97735_ + -144, this.f_97736_ + -92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_green", imagebutton_background_text_green);
		this.m_142416_(imagebutton_background_text_green);
		// The two icons share x 68 and sit 64 pixels apart, at y -52 and 12, beside their
		// explanatory text.
		this.imagebutton_icon_all = new ImageButton(this.f_97735_ + 68, this.f_97736_ + 12, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_all.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_all", imagebutton_icon_all);
		this.m_142416_(imagebutton_icon_all);
		this.imagebutton_icon_nothing = new ImageButton(this.f_97735_ + 68, this.f_97736_ + -52, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_nothing.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_nothing", imagebutton_icon_nothing);
		this.m_142416_(imagebutton_icon_nothing);
		this.imagebutton_background_text_yellow = new ImageButton(this.f_97735_ + -144, this.f_97736_ + 24, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_yellow.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_yellow", imagebutton_background_text_yellow);
		this.m_142416_(imagebutton_background_text_yellow);
	}
}
