/*
 * Renders one page of an in-game book on the client. It draws a book background at the centre of
 * the screen, a line from GUIreturnManaProcedure above it, two columns of localized text, and left
 * and right page labels below them. It also adds exit, home, previous and next buttons. All
 * placement is given as offsets from the screen centre, because the panel size is set to zero.
 * Each navigation button sends a HistoryGUI7ButtonMessage with its id and the menu's x, y and z to
 * the server, and also runs that message's handler locally. Every button is stored in the guistate
 * map that it shares with HistoryGUI7Menu.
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
import ralbelia.lotw.network.HistoryGUI7ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.HistoryGUI7Menu;

public class HistoryGUI7Screen extends AbstractContainerScreen<HistoryGUI7Menu> {
	/**
	 * This is the same static map object that HistoryGUI7Menu exposes, so the buttons put into it
	 * here can be reached through the menu class. The map is static, so each screen open or
	 * re-init replaces the entries stored under the same keys.
	 */
	private final static HashMap<String, Object> guistate = HistoryGUI7Menu.guistate;
	private final Level world;
	/**
	 * These are copied from the menu so that every button message carries the same position the
	 * menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_background_text_green;

	public HistoryGUI7Screen(HistoryGUI7Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero width and height, the base screen centres a 0x0 panel, so f_97735_ and
		// f_97736_ land on the screen centre. For example, on a 480x270 scaled screen the origin
		// is (240, 135), and every offset below is measured from that point.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/history_gui_7.png");

	/**
	 * Draws in three steps: the screen background first, then the superclass pass (m_7286_,
	 * widgets and m_280003_ labels), then m_280072_ last so that its output sits on top of
	 * everything else.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any leftover tint and turns on standard alpha blending, so that transparent
		// pixels in the PNGs show what is behind them. Blending is switched off again at the end
		// so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both the drawn size and the texture size come from the zeroed width and height fields.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320x200 book is offset by half its size so that it is centred. On a 480x270 screen
		// it covers x 80 to 400 and y 31 to 231, which gives a page area of -160..160 by -104..96
		// around the origin.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256, the method calls m_6915_ on the client player and returns true, so the
		// superclass never handles that key. All other keys fall through to the superclass.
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
		// Label coordinates are relative to the same centred origin. At y -116 this readout sits
		// 12 pixels above the book's top edge at -104.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		// The left page uses x -144, and x -136 marks the first, indented line of a paragraph. The
		// right page uses x 8, with 16 used for indents. Lines are 12 pixels apart. The calls are
		// not in reading order, but no two labels overlap, so the order of drawing does not
		// matter.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_after_i_spend_enough_time_with_m"), -136, -24, -12829636, false);
		// The -1 colour is opaque white. It is drawn over the green strip at x 8..144 and y
		// -92..-76 created in m_7856_. Labels are drawn after the widgets, so the text stays
		// visible on top of the strip.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_tans_huge_trees_mod_i_decided"), 48, -88, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_i_decided_to_remake_my_magic_int"), 16, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_easy_to_see_overview_and_can_ima"), -144, -12, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_can_imagine_about_how_it_can_wor"), -144, 0, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_i_no_longer_use_lantern_staff_mo"), -144, 24, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_staff_model_but_just_a_lantern"), -144, 36, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_lantern_instead_it_can_place_on"), -144, 48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_with_a_stick_iron_bars"), 8, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_hope_to_help_people"), 8, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_after_days_or_maybe_months"), 8, -32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_found_best_way_to_make_my_world"), 8, -20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_feel_okay_and_start_updating_the"), 8, -8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_the_mod_again_for_multiplayer"), 8, 4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_personal_weapon"), 8, 16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_magic_is_slowly_growing_up_many"), 16, 32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_again"), 8, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_after_weeks_i_finally"), -136, -88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_found_best_way_to_make"), -144, -76, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_myself_feel_okay_and_go"), -144, -64, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_update_the_mod_from_ground"), -144, -52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_multiplayer"), -144, -40, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_7.label_only_hope_to_help_people"), -144, 12, -12829636, false);
		// Each page label is placed near the bottom edge of its own half of the book (x -84 on the
		// left, x 68 on the right, y 88), in a lighter colour than the body text.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
	}

	@Override
	public void m_7856_() {
		// The superclass call comes first because it recomputes f_97735_ and f_97736_. The buttons
		// below take their positions from those values, so creating them earlier would use a stale
		// origin after a resize.
		super.m_7856_();
		// The arguments are position, an 8x8 size, texture offset (0,0), a hover shift of 8, and
		// an 8x16 texture. The button therefore uses the top half of the image normally and the
		// bottom half while hovered.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// The same id is sent to the server and also handled on the client right away, so the
			// effect of the click does not wait for the server round trip. Ids 0 to 3 stand for
			// exit, home, previous and next.
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI7ButtonMessage(0, x, y, z));
			HistoryGUI7ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI7ButtonMessage(1, x, y, z));
			HistoryGUI7ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI7ButtonMessage(2, x, y, z));
			HistoryGUI7ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI7ButtonMessage(3, x, y, z));
			HistoryGUI7ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// This strip has an empty press action and sends no message. It is a button only so that
		// it is drawn behind the heading label.
		imagebutton_background_text_green = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32, e -> {});
		guistate.put("button:imagebutton_background_text_green", imagebutton_background_text_green);
		this.m_142416_(imagebutton_background_text_green);
	}
}
