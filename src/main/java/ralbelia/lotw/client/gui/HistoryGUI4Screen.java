/*
 * Draws another spread of the history book for HistoryGUI4Menu, in the same frame as the GUI3
 * screen. It shows the 320 by 200 book, two overlapping pictures on the right page with four tape
 * images around them, localized text mostly on the left page, and the mana and page strings.
 * Navigation ids 0 to 3 go both to the server as HistoryGUI4ButtonMessage and to
 * handleButtonAction on the client player. Buttons are recorded in the static guistate map shared
 * with HistoryGUI4Menu. Layout uses only literal offsets from f_97735_ and f_97736_, since both
 * size fields are zeroed.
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
import ralbelia.lotw.network.HistoryGUI4ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.HistoryGUI4Menu;

public class HistoryGUI4Screen extends AbstractContainerScreen<HistoryGUI4Menu> {
	/**
	 * Shared with HistoryGUI4Menu through a static alias. Each pass of m_7856_ overwrites the
	 * entries under its fixed "button:" keys.
	 */
	private final static HashMap<String, Object> guistate = HistoryGUI4Menu.guistate;
	private final Level world;
	/**
	 * Menu's block position, passed unchanged as the payload of every navigation message and local
	 * action.
	 */
	private final int x, y, z;
	/**
	 * Player used to compute the mana and page strings at draw time and as the target of local
	 * button actions.
	 */
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_image_tape_4s1;
	ImageButton imagebutton_image_tape_3s1;
	ImageButton imagebutton_image_tape;
	ImageButton imagebutton_image_tape_2s;

	public HistoryGUI4Screen(HistoryGUI4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		// With zero width and height, the history_gui_4 texture draw in m_7286_ has no size.
		// Placement depends only on the signed offsets used throughout.
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/history_gui_4.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Draws before super and the mouse-aware overlay call after it, so that overlay lies on
		// top of the screen content.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white tint and default blending are needed so the book and picture transparency
		// composes over what is beneath. Blending is disabled afterwards because it is global
		// render state.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// Book box: x -160 to 160, y -104 to 96.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);

		// The first picture covers x 16 to 128, y -24 to 24. The second, drawn after it, covers 24
		// to 136, 12 to 60, so it lies over the first where they overlap in y 12 to 24.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_history.png"), this.f_97735_ + 16, this.f_97736_ - 24, 0, 0, 112, 48, 112, 48);

		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_history_7s.png"), this.f_97735_ + 24, this.f_97736_ + 12, 0, 0, 112, 48, 112, 48);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is swallowed by running the f_96541_ call chain and returning true. Every
		// other key goes to super.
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
		// Mana string 12 pixels above the book's top edge.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);

		// On-screen order follows y, not call order. The left page runs -88, -76, -64, -48, -36,
		// -24, -12, 0, 12, 24, 36, 48, 60, with 12-pixel steps except the 16-pixel gap from -64 to
		// -48. The -48 line alone starts at x -136, so it is indented.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_and_playing_my_mods"), -144, -88, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_a_map_with_only_healing_and_prot"), -144, -36, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_i_decided_to_remake_the_mod_agai"), -136, -48, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_to_the_new_era"), -144, 12, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_after_i_spend_enough_time_with_m"), -144, 24, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_after_i_spend_enough_time_with_m1"), -144, 0, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_magic_into_mod_version_on_116_i"), -144, -12, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_116_i_renamed_it_to_lantern_of"), -144, -24, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_easy_to_see_overview_and_can_ima"), -144, 36, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_can_imagine_about_how_it_can_wor"), -144, -64, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_complex_than_before"), -144, -76, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_and_very_good_that_i_can_use_com"), -144, 48, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_use_command_with_it_like_when_i"), -144, 60, -12829636, false);

		// The right page holds only four lines, at y -88 to -52 in 12-pixel steps, above the
		// pictures, which begin at y -24.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_it_like_when_im_in_a_map_easy"), 8, -88, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_easy_to_see_overview_and_imagine"), 8, -76, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_imagine_about_how_it_can_work_m"), 8, -64, -12829636, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_4.label_work_my_new_laboratory"), 8, -52, -12829636, false);

		// Page strings from the player, under the left and right pages at y 88.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);

		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// An 8 by 8 button over an 8 by 16 texture with a y step of 8, so two stacked frames: the
		// lower one is used when hovered or focused. Placed at 144 to 152 by 88 to 96.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// Same id, 0 for exit, goes to the server and to the client-side handler, so the press
			// is acted on at both ends; home, previous and next use 1, 2 and 3.
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI4ButtonMessage(0, x, y, z));
			HistoryGUI4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);

		// 20 by 8, at x -172 to -152, just outside the book's left edge.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI4ButtonMessage(1, x, y, z));
			HistoryGUI4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);

		// Previous covers x -160 to -152 and next covers 152 to 160, both at y -12 on the book's
		// sides.
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI4ButtonMessage(2, x, y, z));
			HistoryGUI4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);

		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI4ButtonMessage(3, x, y, z));
			HistoryGUI4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);

		// Tape images with empty handlers, added only so they draw. This one covers 8 to 32 by 8
		// to 32, by the second picture's top-left at 24,12.
		this.imagebutton_image_tape_4s1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ + 8, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_4s1.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape_4s1", imagebutton_image_tape_4s1);
		this.m_142416_(imagebutton_image_tape_4s1);

		// Covers 120 to 144 by 4 to 28, across the first picture's right edge at 128.
		this.imagebutton_image_tape_3s1 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 4, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_3s1.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape_3s1", imagebutton_image_tape_3s1);
		this.m_142416_(imagebutton_image_tape_3s1);

		// Covers 8 to 32 by -32 to -8, over the first picture's top-left corner at 16,-24.
		this.imagebutton_image_tape = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 32, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape", imagebutton_image_tape);
		this.m_142416_(imagebutton_image_tape);

		// Covers 120 to 144 by 44 to 68, over the second picture's bottom-right corner at 136,60.
		this.imagebutton_image_tape_2s = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 44, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_2s.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_image_tape_2s", imagebutton_image_tape_2s);
		this.m_142416_(imagebutton_image_tape_2s);

	}
}
