/*
 * Draws one spread of the in-game history book for HistoryGUI3Menu: a 320 by 200 book background,
 * a picture with tape images on its corners, two green title strips, localized text lines, and
 * four navigation buttons. Both size fields are zeroed in the constructor, and every element is
 * placed by fixed signed offsets around f_97735_ and f_97736_. Each navigation button sends a
 * HistoryGUI3ButtonMessage to the server with its id and the menu's block position. It also runs
 * the same id through handleButtonAction on the client player. Every button is stored in the
 * menu's shared static guistate map under a "button:" key.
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
import ralbelia.lotw.network.HistoryGUI3ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.HistoryGUI3Menu;

public class HistoryGUI3Screen extends AbstractContainerScreen<HistoryGUI3Menu> {
	/**
	 * Static alias of HistoryGUI3Menu.guistate, so every instance of this screen shares one map
	 * with the menu class. Each pass of m_7856_ puts its buttons in under fixed keys, and
	 * HashMap.put replaces whatever an earlier pass left under the same key.
	 */
	private final static HashMap<String, Object> guistate = HistoryGUI3Menu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu. It is sent unchanged in every button message and is
	 * passed to handleButtonAction.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu. The mana and page strings are computed from it each time the
	 * labels are drawn, and button actions run against it on the client.
	 */
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_image_tape;
	ImageButton imagebutton_image_tape_2s;
	ImageButton imagebutton_background_text_green;
	ImageButton imagebutton_background_text_green1;

	public HistoryGUI3Screen(HistoryGUI3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both sizes are zero, so the history_gui_3 texture in m_7286_ is drawn at zero width and
		// height. All visible layout comes from the literal offsets there, in m_280003_ and in
		// m_7856_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/history_gui_3.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Call order sets the layering. This call draws before super's content, and m_280072_,
		// which gets the mouse position, draws after it, so its output lies on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on default alpha blending, so transparent
		// pixels in the book images show what lies beneath. Blending is global RenderSystem state,
		// which is why it is disabled again after the three draws.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The book spans x -160 to 160 and y -104 to 96, which is 320 by 200. Every other element
		// is placed inside or just outside that box.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);

		// Picture on the left page, covering x -132 to -20 and y 16 to 64. The two tape buttons in
		// m_7856_ are placed over its top-left and bottom-right corners.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_history_2s.png"), this.f_97735_ - 132, this.f_97736_ + 16, 0, 0, 112, 48, 112, 48);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the call chain on f_96541_ runs and true is returned, so
		// super never sees that key. All other codes go to super unchanged.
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
		// The mana string sits at y -116, 12 pixels above the book's top edge at -104. Label
		// coordinates carry no f_97735_/f_97736_ term but use the same offsets as the background
		// and buttons; for example, the footer at y 88 matches the exit button at f_97736_ + 88.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);

		// Lines are ordered on screen by their y values, not by call order. The left page runs
		// -68, -56, -44, -32, -20, -8 in 12-pixel steps while the calls come in another order, so
		// a new line must be slotted in by its coordinate.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_this_mod_added_complex_magic_spe"), -136, -68, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_thank_you_for_download"), -144, -44, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_and_playing_my_mods"), -144, -32, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_command_block_system_in_a_map_wi"), -144, -56, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_a_map_with_only_healing_and_prot"), -144, -8, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_i_decided_to_remake_the_mod_agai"), -144, -20, -12829636, false);

		// Title lines sit inside the green strips added in m_7856_, which span y -92 to -76. Their
		// x values of -136 and 36 fall within the strips' spans of -144 to -8 and 8 to 144.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_system_with_it_so_i_tried"), -136, -88, -1, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_to_the_new_era"), 36, -88, -1, false);

		// The right-page body runs from y -68 down to 68 in 12-pixel steps, with a 16-pixel gap
		// between 4 and 20. Lines at x 16 rather than 8 start indented.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_after_i_spend_enough_time_with_m"), 16, -68, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_after_i_spend_enough_time_with_m1"), 8, -56, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_tans_huge_trees_mod_i_decided"), 8, -44, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_i_decided_to_remake_my_magic_int"), 8, -32, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_magic_into_mod_version_on_116_i"), 8, -20, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_116_i_renamed_it_to_lantern_of"), 8, -8, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_lantern_of_the_woodlands"), 8, 4, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_everything_look_hard"), 16, 20, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_since_i_only_know_command"), 8, 32, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_block_and_redstone_and"), 8, 44, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_116_new_command_system"), 8, 56, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_3.label_i_need_to_learn_but_not"), 8, 68, -12829636, false);

		// Page indicators computed from the player, one under each page at y 88, with x -84 on the
		// left and 68 on the right.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);

		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// ImageButton gets a position, an 8 by 8 size, texture origin 0,0, a y step of 8 and an 8
		// by 16 texture. The image therefore holds two stacked 8-pixel frames, and the lower one
		// is drawn when the button is hovered or focused. Exit covers 144 to 152 by 88 to 96, at
		// the book's bottom-right corner.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// Id 0 here; home, previous and next use 1, 2 and 3. The id goes to the server in a
			// message and is also handled at once on the client through handleButtonAction, so
			// both sides act on the same press.
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI3ButtonMessage(0, x, y, z));
			HistoryGUI3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored in the shared map under "button:" plus the field name, then added as a widget so
		// it draws and receives clicks.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);

		// Home is 20 by 8 and covers x -172 to -152, left of the book's edge at -160.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI3ButtonMessage(1, x, y, z));
			HistoryGUI3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);

		// Previous and next sit on the book's side edges at y -12: previous covers x -160 to -152,
		// and next covers 152 to 160.
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI3ButtonMessage(2, x, y, z));
			HistoryGUI3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);

		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI3ButtonMessage(3, x, y, z));
			HistoryGUI3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);

		// Decorative widgets from here on, with empty press handlers, so clicking them does
		// nothing. The two tapes cover -140 to -116 by 8 to 32 and -36 to -12 by 48 to 72, sitting
		// on the picture's corners at -132,16 and -20,64.
		this.imagebutton_image_tape = new ImageButton(this.f_97735_ - 140, this.f_97736_ + 8, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape", imagebutton_image_tape);
		this.m_142416_(imagebutton_image_tape);

		this.imagebutton_image_tape_2s = new ImageButton(this.f_97735_ - 36, this.f_97736_ + 48, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_2s.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape_2s", imagebutton_image_tape_2s);
		this.m_142416_(imagebutton_image_tape_2s);

		// Green title strips, 136 by 16 each, one per page: x -144 to -8 and 8 to 144, both at y
		// -92 to -76.
		this.imagebutton_background_text_green = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_green", imagebutton_background_text_green);
		this.m_142416_(imagebutton_background_text_green);

		this.imagebutton_background_text_green1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green1.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_green1", imagebutton_background_text_green1);
		this.m_142416_(imagebutton_background_text_green1);

	}
}
