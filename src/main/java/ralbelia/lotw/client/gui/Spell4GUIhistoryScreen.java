/*
 * Shows a two-page book screen of fixed text about a spell, with navigation buttons, for the
 * container menu it is opened with. The constructor copies the world, block position and player
 * out of the menu. Init then places buttons relative to the origin the superclass computes. Each
 * frame draws the backdrop textures, then the labels, then tooltips. Mana and page-number strings
 * come from procedure classes, called every frame with the player. Navigation buttons report their
 * index both to the server through the mod's packet handler and to the same handler locally, and
 * every button is also stored in the menu's shared static guistate map.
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
import ralbelia.lotw.network.Spell4GUIhistoryButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIhistoryMenu;

public class Spell4GUIhistoryScreen extends AbstractContainerScreen<Spell4GUIhistoryMenu> {
	/**
	 * Shared with the menu class, so buttons stored here under "button:" keys can be looked up
	 * from that side; being static, each newly opened screen overwrites the previous entries.
	 */
	private static final HashMap<String, Object> guistate = Spell4GUIhistoryMenu.guistate;
	private final Level world;
	/**
	 * Block position the menu was opened at; it is sent with every button message and passed to
	 * the local handler alongside the button id.
	 */
	private final int x,
			y,
			z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_background_text_green;
	ImageButton imagebutton_image_tape_2s;
	ImageButton imagebutton_image_tape;

	public Spell4GUIhistoryScreen(Spell4GUIhistoryMenu container, Inventory inventory,
																Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Zero image size means the base texture in the background pass is drawn with no area, and
		// the left and top origin the superclass computes in init becomes the window centre, so
		// every offset in this class is measured from the centre. For a 400 by 240 window the
		// origin is 200,120 and the 320 by 200 book spans 40,16 to 360,216.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_ihistory.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The darkened backdrop goes first, the menu contents over it, and tooltips last so they
		// sit on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns blending on so translucent pixels in the book
		// textures mix with what lies beneath; blending is switched off again afterward so later
		// drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_spell4_history.png"), this.f_97735_ + 20, this.f_97736_ - 80, 0, 0, 112, 48, 112, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW code for Escape; closing the player's container here and returning true
		// consumes the key so it goes no further.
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
		// Coordinates here are relative to the centred origin. Colours are ARGB ints with full
		// alpha, for example -1 is opaque white for the heading. The three procedure strings are
		// recomputed every frame, so mana and page numbers follow the player's current state.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		// The remaining lines are translation keys, placed by hand mostly 12 pixels apart: the
		// left page starts near x -144 and the right page at x 8, so adding or removing a line
		// means shifting the y values of its neighbours.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_remember_you_your_fight_your_c"), -136, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_your_courage_i_want_to_say_than"), -144, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_say_thank_you_for_protect_us"), -144, 20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_history"), -96, -88, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_type_will_have_different"), -144, 32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_ability"), -144, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_but_limited_weapon"), -144, 56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_time_passed_i_have_try_t"), 16, -16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_to_recreate_this_spell_with"), 8, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_direction_function_like"), 8, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_homing_missile_and_got_this_ver"), 8, 20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_this_new_version"), 8, 32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_cant_remember_how_i_start"), -136, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_decided_to_make_this_spell"), -144, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_i_used_to_watch_fate"), -144, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_by_anime_such_as_fate"), -144, -32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_and_gate"), -144, -20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_i_can_control_with_no_limit"), 8, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihistory.label_without_the_limit"), 8, 56, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// Super must run first because it computes the origin that every button position adds to.
		super.m_7856_();
		// Each texture holds two 8-pixel states stacked in a 16-high image; the 8 after the start
		// offsets is the vertical step to the hovered frame. Clicking sends id 0 to the server and
		// also runs the handler locally with the same id and position.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhistoryButtonMessage(0, x, y, z));
			Spell4GUIhistoryButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Keyed by button name so code holding the shared map can reach this widget.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// Home uses id 1, next uses 2 and previous uses 3; the id is the only value that tells the
		// actions apart in the message.
		imagebutton_icon_home = new ImageButton(this.f_97735_ + -172, this.f_97736_ + -96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhistoryButtonMessage(1, x, y, z));
			Spell4GUIhistoryButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhistoryButtonMessage(2, x, y, z));
			Spell4GUIhistoryButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ + -160, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhistoryButtonMessage(3, x, y, z));
			Spell4GUIhistoryButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		// This button and the two tape images have empty click handlers; they are added as widgets
		// only to draw their texture, 136 by 16 here from a 32-high sheet.
		imagebutton_background_text_green = new ImageButton(this.f_97735_ + -144, this.f_97736_ + -92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_green", imagebutton_background_text_green);
		this.m_142416_(imagebutton_background_text_green);
		imagebutton_image_tape_2s = new ImageButton(this.f_97735_ + 116, this.f_97736_ + -48, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_2s.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape_2s", imagebutton_image_tape_2s);
		this.m_142416_(imagebutton_image_tape_2s);
		imagebutton_image_tape = new ImageButton(this.f_97735_ + 12, this.f_97736_ + -88, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape", imagebutton_image_tape);
		this.m_142416_(imagebutton_image_tape);
	}
}
