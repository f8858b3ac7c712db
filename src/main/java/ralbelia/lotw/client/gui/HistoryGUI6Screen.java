/*
 * Draws another page of the history book: the same book background, navigation buttons and mana
 * and page strings as HistoryGUI5Screen, but with two columns of translated text and no pictures.
 * The constructor copies the world, block position and player from the menu. m_7856_ creates five
 * buttons and records each in the menu's static guistate map. Ids 0 to 3 go out in a
 * HistoryGUI6ButtonMessage to the server and to its local handler, and the green text background
 * button does nothing when pressed.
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
import ralbelia.lotw.network.HistoryGUI6ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.HistoryGUI6Menu;

public class HistoryGUI6Screen extends AbstractContainerScreen<HistoryGUI6Menu> {
	/**
	 * Static and shared with HistoryGUI6Menu, so all instances of this screen write into one map,
	 * keyed by "button:" plus the field name.
	 */
	private final static HashMap<String, Object> guistate = HistoryGUI6Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_background_text_green;

	public HistoryGUI6Screen(HistoryGUI6Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With both zero, the history_gui_6 texture draw covers no area, and all layout uses fixed
		// offsets from f_97735_, f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/history_gui_6.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Shader color is reset first so no earlier tint carries over; blending is on for the
		// book's transparent pixels and switched off after the last draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// Only the 320 by 200 book is drawn, spanning x -160..+160 and y -104..+96 around the
		// origin point.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160,
				this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the only key intercepted; m_6915_ runs on f_96541_.f_91074_ and returning true
		// keeps the superclass from handling it.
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
		// Mana and the page strings are fetched from procedures with the player on every call; the
		// other lines come from translation keys.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_6.label_to_the_new_era"), -144,
				-56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_after_i_spend_enough_time_with_m"), -144, -44,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_after_i_spend_enough_time_with_m1"), -136, -68,
				-12829636, false);
		// White (-1) line at -120, -88, inside the green background button spanning x -144..-8, y
		// -92..-76.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_tans_huge_trees_mod_i_decided"), -120, -88, -1,
				false);
		// Right column at x 8, with each paragraph's first line at x 16; rows step 12 in y, from
		// -88 down to -16, then a new paragraph at 0 through 36. Each call carries its own
		// position, so the order of calls here does not follow row order.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_i_decided_to_remake_my_magic_int"), 8, -76,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_magic_into_mod_version_on_116_i"), 16, -88,
				-12829636, false);
		// Bottom line of the left column; that column runs y -68..-44, -28..8 and 24..60, each
		// paragraph opening at x -136.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_116_i_renamed_it_to_lantern_of"), -144, 60,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_easy_to_see_overview_and_can_ima"), -136, -28,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_can_imagine_about_how_it_can_wor"), -144, -16,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_i_no_longer_use_lantern_staff_mo"), -144, -4,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_staff_model_but_just_a_lantern"), -144, 8,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_lantern_instead_it_can_place_on"), -136, 24,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_place_on_ground_hanging_under_a"), -144, 36,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_under_a_block_and_can_place_with"), -144, 48,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_plus_i_feel_bad_when_seeing"), 8, -16, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_my_lantern_used_by_other_player"), 8, 12, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_6.label_player"), 8, 24,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_becoming_useless_because_if"), 8, -64, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_if_all_players_can_use_my_magic"), 8, -52,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.history_gui_6.label_i_maybe_dont_need_to_help_them"), 8, -40,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_6.label_to_help_them_anymore"),
				8, -28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_6.label_personal_weapon"), 8, 36,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui_6.label_plus_i_feel_bad"), 16,
				0, -12829636, false);
		// Page strings at x -84 and x 68 on y 88, one under each half of the book.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each navigation texture is twice the button height with the second frame 8 pixels lower;
		// the handler sends the id and position to the server, then runs handleButtonAction
		// locally with the same values.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI6ButtonMessage(0, x, y, z));
					HistoryGUI6ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_exit", this.imagebutton_symbol_exit);
		this.m_142416_(this.imagebutton_symbol_exit);
		// Id 1, 20 by 8, at x -172..-152, partly outside the book's left edge at -160.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI6ButtonMessage(1, x, y, z));
					HistoryGUI6ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_icon_home", this.imagebutton_icon_home);
		this.m_142416_(this.imagebutton_icon_home);
		// Ids 2 and 3 sit at mid height, y -12..-4, on the book's left and right edges.
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI6ButtonMessage(2, x, y, z));
					HistoryGUI6ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_previous", this.imagebutton_symbol_previous);
		this.m_142416_(this.imagebutton_symbol_previous);
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUI6ButtonMessage(3, x, y, z));
					HistoryGUI6ButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_next", this.imagebutton_symbol_next);
		this.m_142416_(this.imagebutton_symbol_next);
		// Empty handler: pressing it runs nothing, and it only backs the white label at -120, -88.
		this.imagebutton_background_text_green = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0,
				0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32,
				e -> {
				});
		guistate.put("button:imagebutton_background_text_green", this.imagebutton_background_text_green);
		this.m_142416_(this.imagebutton_background_text_green);
	}
}
