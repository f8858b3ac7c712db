/*
 * Draws one page of an in-game history book as a container screen whose menu supplies the world,
 * block position and player. The constructor copies those values, m_7286_ paints the book and two
 * picture textures, m_280003_ writes translated text lines plus mana and page strings returned by
 * procedures, and m_7856_ builds the buttons and stores each in the menu's static guistate map.
 * The four navigation buttons send a HistoryGUI5ButtonMessage with ids 0 to 3 to the server and
 * also run the same handler locally. The other five buttons have empty handlers.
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
import ralbelia.lotw.network.HistoryGUI5ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.HistoryGUI5Menu;

public class HistoryGUI5Screen extends AbstractContainerScreen<HistoryGUI5Menu> {
	/**
	 * Static and taken from HistoryGUI5Menu, so every instance of this screen shares one map; each
	 * call to m_7856_ replaces the entries under the same "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = HistoryGUI5Menu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; each press sends it with the button id, so the server
	 * message and the local handler act on the same position.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_image_tape_3s;
	ImageButton imagebutton_image_tape_4s;
	ImageButton imagebutton_image_tape;
	ImageButton imagebutton_image_tape_2s;
	ImageButton imagebutton_background_text_green;

	public HistoryGUI5Screen(HistoryGUI5Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With both zeroed, the history_gui_5 texture draw in m_7286_ spans 0 by 0; the visible
		// art is drawn at fixed offsets from f_97735_, f_97736_ instead.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/history_gui_5.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before the superclass draw and m_280072_ after it, on the same graphics
		// object.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Tint is reset to opaque white and blending enabled with the default function so
		// transparent PNG pixels blend; blending is disabled at the end so later drawing does not
		// inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// The 320 by 200 book is offset by half its width, so it spans x -160..+160 and y
		// -104..+96 around f_97735_, f_97736_, the point every other offset here is measured from.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160,
				this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		// A 48 by 112 picture at x +52..+100, y -96..+16, then a 112 by 48 one at x -132..-20, y
		// +24..+72; the tape buttons in m_7856_ sit over corners of these.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_history_8s.png"), this.f_97735_ + 52,
				this.f_97736_ - 96, 0, 0, 48, 112, 48, 112);
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_history_9s.png"), this.f_97735_ - 132,
				this.f_97736_ + 24, 0, 0, 112, 48, 112, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: m_6915_ is called on f_96541_.f_91074_ and true is returned
		// without reaching super.m_7933_; other keys go to the superclass unchanged.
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
		// m_280056_ draws a plain string returned by a procedure for this player, while m_280614_
		// draws a Component from a lang key; the mana text at y -116 sits above the book's top
		// edge at -104.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_5.label_to_the_new_era"), -144,
				-56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_after_i_spend_enough_time_with_m"), -144, -44,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_after_i_spend_enough_time_with_m1"), -136, -68,
				-12829636, false);
		// The only label with color -1; its point (-108, -88) falls inside the green background
		// button (x -144..-8, y -92..-76).
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_tans_huge_trees_mod_i_decided"), -108, -88, -1,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_i_no_longer_use_lantern_staff_mo"), -144, -32,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_staff_model_but_just_a_lantern"), -144, -20,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_lantern_instead_it_can_place_on"), -144, -8,
				-12829636, false);
		// Rows step 12 in y and a paragraph's first line is indented 8 further, here x 16 against
		// x 8 for the lines at y 28 to 64.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_unfortunately_after_i"), 16, 16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_finish_rework_4_of_7_advance"), 8, 28, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_5.label_spells_something_happened"), 8, 40, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_5.label_and_change_everything"),
				8, 52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_5.label_everything"), 8, 64,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_5.label_functions"), -144, 4,
				-12829636, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The texture is twice the button height (16 for 8) with a v step of 8, so the atlas holds
		// two stacked frames. The handler sends the id to the server first, then calls
		// handleButtonAction with the same id and position so the action also runs here.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI5ButtonMessage(0, x, y, z));
					HistoryGUI5ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_exit", this.imagebutton_symbol_exit);
		this.m_142416_(this.imagebutton_symbol_exit);
		// Id 1; at x -172..-152 it sticks out past the book's left edge at -160.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI5ButtonMessage(1, x, y, z));
					HistoryGUI5ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_icon_home", this.imagebutton_icon_home);
		this.m_142416_(this.imagebutton_icon_home);
		// Previous (id 2) and next (id 3) sit on the book's left and right edges, x -160..-152 and
		// +152..+160, both at y -12..-4.
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI5ButtonMessage(2, x, y, z));
					HistoryGUI5ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_previous", this.imagebutton_symbol_previous);
		this.m_142416_(this.imagebutton_symbol_previous);
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI5ButtonMessage(3, x, y, z));
					HistoryGUI5ButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_next", this.imagebutton_symbol_next);
		this.m_142416_(this.imagebutton_symbol_next);
		// Empty handler, so a click runs nothing; at x +84..+108, y -88..-64 it overlaps the tall
		// picture's top-right corner, and tape_4s below covers its lower-left.
		this.imagebutton_image_tape_3s = new ImageButton(this.f_97735_ + 84, this.f_97736_ - 88, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_3s.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape_3s", this.imagebutton_image_tape_3s);
		this.m_142416_(this.imagebutton_image_tape_3s);
		this.imagebutton_image_tape_4s = new ImageButton(this.f_97735_ + 44, this.f_97736_ - 16, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_4s.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape_4s", this.imagebutton_image_tape_4s);
		this.m_142416_(this.imagebutton_image_tape_4s);
		// This one and tape_2s cover the wide picture's top-left and bottom-right corners.
		this.imagebutton_image_tape = new ImageButton(this.f_97735_ - 140, this.f_97736_ + 16, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape", this.imagebutton_image_tape);
		this.m_142416_(this.imagebutton_image_tape);
		this.imagebutton_image_tape_2s = new ImageButton(this.f_97735_ - 36, this.f_97736_ + 56, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_2s.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape_2s", this.imagebutton_image_tape_2s);
		this.m_142416_(this.imagebutton_image_tape_2s);
		// 136 by 16 with a 32-tall atlas; it backs the white label drawn at -108, -88.
		this.imagebutton_background_text_green = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0,
				0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32,
				e -> {
				});
		guistate.put("button:imagebutton_background_text_green", this.imagebutton_background_text_green);
		this.m_142416_(this.imagebutton_background_text_green);
	}
}
