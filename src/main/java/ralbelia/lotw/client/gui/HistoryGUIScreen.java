/*
 * Renders the first page of the in-game history book on the client, using the same layout scheme
 * as the other history pages. The book background and a 112x48 picture are drawn at the centre of
 * the screen, with a mana line above them. Two white headings sit on purple and green strips, with
 * the localized body text and page labels around them. Exit, home, previous and next buttons each
 * send a HistoryGUIButtonMessage with their id and the menu's x, y and z, and also handle that id
 * locally. The purely decorative tape and strip buttons do nothing when clicked. Every button is
 * registered in the guistate map shared with HistoryGUIMenu.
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
import ralbelia.lotw.network.HistoryGUIButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.HistoryGUIMenu;

public class HistoryGUIScreen extends AbstractContainerScreen<HistoryGUIMenu> {
	/**
	 * This map belongs to HistoryGUIMenu and is static, so its entries survive from one screen
	 * instance to the next until m_7856_ overwrites them.
	 */
	private final static HashMap<String, Object> guistate = HistoryGUIMenu.guistate;
	private final Level world;
	/**
	 * These come from the container and are sent unchanged with every button message, so the
	 * server and the local handler act on the same position.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_image_tape_3s;
	ImageButton imagebutton_image_tape_4s;
	ImageButton imagebutton_background_text_green;
	ImageButton imagebutton_background_text_purple;

	public HistoryGUIScreen(HistoryGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		// Zeroing the panel size centres a 0x0 area, so f_97735_ and f_97736_ mark the middle of
		// the screen. All offsets in this class, positive or negative, are measured from that
		// point.
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/history_gui.png");

	/**
	 * The background is drawn before the superclass pass and m_280072_ is drawn after it, so its
	 * output is never covered by widgets or labels.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is on only while the PNG backgrounds are drawn, so their transparent areas
		// blend with what is beneath. It is reset afterwards.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Centring a 320x200 image needs an offset of (-160, -104). On a 480x270 screen whose
		// origin is (240, 135), the book starts at (80, 31).
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		// The picture covers x 20..132 and y -80..-32 on the right page. It is drawn here, before
		// the widgets, so the tape buttons added in m_7856_ at (116, -88) and (12, -48) overlap
		// its top-right and bottom-left corners.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_history_4s.png"), this.f_97735_ + 20, this.f_97736_ - 80, 0, 0, 112, 48, 112, 48);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the method calls m_6915_ on the client player and returns
		// true without passing the key on. Any other key goes to the superclass.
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
		// The mana line is drawn 12 pixels above the book's top edge. Its colour is a fixed grey,
		// unlike the darker body text.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		// This white heading at (-120, -24) lies inside the green strip at x -144..-8 and y
		// -28..-12. The "history" heading at (-96, -88) lies inside the purple strip at y
		// -92..-76.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_description"), -120, -24, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_history"), -96, -88, -1, false);
		// The right-page text continues downward from y -20 in 12-pixel steps, to y 64. It starts
		// below the picture, which ends at y -32.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_myself_i_like_command_block"), 8, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_system_with_it_so_i_tried"), 8, 40, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_and_got_my_own_magic_staff"), 8, 52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_called_my_personal_weapon"), 8, 64, -12829636, false);
		// The two page labels share y 88, near the bottom edge of the book at 96, and each one
		// sits under its own half.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		// Left-page body lines start at x -136 for the first line of a paragraph and at x -144 for
		// continuation lines. Lines are spaced 12 pixels apart.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_you_can_read_full_history"), -136, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_with_more_details_in_official"), -144, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_wiki_site_link_in_mod_page"), -144, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_at_the_start_i_like_to"), -136, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_playing_the_game_with"), -144, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_electroblobs_wizardry_mod"), -144, 20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_my_favorite_magic_is_earth"), -144, 32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_holy_and_summoning"), -144, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_after_that_i_have_an_idea"), 16, -20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_about_create_my_own_magic"), 8, -8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_staff_with_spells_that_i_like"), 8, 4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.history_gui.label_i_like_command_block_and"), 8, 16, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// The superclass call has to run first because it refreshes the origin that every button
		// position below is based on. This method runs again on a resize, so the buttons are
		// rebuilt at the new centre.
		super.m_7856_();
		// The 8x8 exit button sits at (144, 88), just inside the book's bottom-right corner. Its
		// 8x16 texture holds the normal state on top and the hover state 8 pixels below.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// Sending the id to the server and calling handleButtonAction directly means that both
			// sides act on the click. Id 0 is exit, 1 is home, 2 is previous and 3 is next.
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUIButtonMessage(0, x, y, z));
			HistoryGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// At x -172 the home button extends 12 pixels past the left edge of the book at -160, like
		// a tab. It is 20 pixels wide.
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUIButtonMessage(1, x, y, z));
			HistoryGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// The previous and next buttons both sit at y -12, on the book's left edge (x -160) and
		// right edge (x 152).
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUIButtonMessage(2, x, y, z));
			HistoryGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new HistoryGUIButtonMessage(3, x, y, z));
			HistoryGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// These tape buttons have empty actions. They are widgets only so that they are drawn over
		// the picture, which m_7286_ drew earlier.
		imagebutton_image_tape_3s = new ImageButton(this.f_97735_ + 116, this.f_97736_ - 88, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_3s.png"), 24, 48, e -> {});
		guistate.put("button:imagebutton_image_tape_3s", imagebutton_image_tape_3s);
		this.m_142416_(imagebutton_image_tape_3s);
		imagebutton_image_tape_4s = new ImageButton(this.f_97735_ + 12, this.f_97736_ - 48, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_4s.png"), 24, 48, e -> {});
		guistate.put("button:imagebutton_image_tape_4s", imagebutton_image_tape_4s);
		this.m_142416_(imagebutton_image_tape_4s);
		imagebutton_background_text_green = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 28, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32, e -> {});
		guistate.put("button:imagebutton_background_text_green", imagebutton_background_text_green);
		this.m_142416_(imagebutton_background_text_green);
		// This strip is added last, but its order among the buttons does not matter. The heading
		// labels are drawn after all widgets, so the text always appears on top of the strip.
		imagebutton_background_text_purple = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_purple.png"), 136, 32, e -> {});
		guistate.put("button:imagebutton_background_text_purple", imagebutton_background_text_purple);
		this.m_142416_(imagebutton_background_text_purple);
	}
}
