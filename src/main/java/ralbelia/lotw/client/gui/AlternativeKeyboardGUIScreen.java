/*
 * Shows a client-side book page about the alternative keyboard on top of a container menu, taking
 * the world, block coordinates and player from that menu. Drawing happens in layers: the
 * background pass lays down the textures, the label pass writes translated text plus live mana and
 * page-number strings, and the buttons built during initialisation sit alongside them. The four
 * navigation buttons send their id and the stored coordinates to the server through the mod's
 * packet handler and also pass them to the local handler. The other five image buttons only
 * decorate. Every button is also stored in the static map shared with the menu class.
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
import ralbelia.lotw.network.AlternativeKeyboardGUIButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.AlternativeKeyboardGUIMenu;

public class AlternativeKeyboardGUIScreen extends AbstractContainerScreen<AlternativeKeyboardGUIMenu> {
	/**
	 * This is the same map object as the menu's, so buttons put here can be read through
	 * AlternativeKeyboardGUIMenu.guistate. Its keys are fixed strings, so each initialisation
	 * replaces the previous entries instead of adding to them.
	 */
	private final static HashMap<String, Object> guistate = AlternativeKeyboardGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_background_icon;
	ImageButton imagebutton_image_alternative_keyboard;
	ImageButton imagebutton_icon_alternative_keyboard;
	ImageButton imagebutton_background_text_dark_gray;
	ImageButton imagebutton_background_text_purple;

	public AlternativeKeyboardGUIScreen(AlternativeKeyboardGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both are zeroed, and the background pass uses them as the size of the first texture
		// draw. Every position in this class is an offset from f_97735_ and f_97736_ rather than
		// from a panel corner.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/alternative_keyboard_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Called first, so its drawing lies under the widgets and labels drawn by the superclass.
		// The final call comes last, so what it draws lies above everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending, so transparent
		// pixels in the PNG textures show what is beneath. Blending is switched off again at the
		// end so later drawing does not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320 by 200 book image is shifted by -160 and -104. Horizontally that is half its
		// width, so it centres on the origin. Vertically it sits 4 pixels above centre, since half
		// of 200 is 100.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ + -160, this.f_97736_ + -104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW escape key code. It is consumed here and returns true, so the superclass
		// never sees it; any other key falls through unchanged.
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
		// Positions are offsets from the same origin as the background, so the left page uses
		// negative x and the right page starts near x 8 or 16.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_the_keyboard"), -136, -8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_dawwdwd"), -144, 4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_some_spell_features"), -144, 16, -12829636, false);
		// Unlike the fixed labels, these three strings come from procedures run with the player on
		// every call, so the mana line and the two page numbers follow the player's current state.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_such_as_custom_entity_id"), -144, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_and_custom"), -144, 40, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_alternative_keyboard"), -132, -68, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_to_import_custom_text_into"), 16, -88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_spell_feature_you_need_to"), 8, -76, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_write_it_first_in_keybaord"), 8, -64, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_next_page"), 8, -52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_page_supported_spell"), -144, 52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_page"), 8, -40, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_import_you_custom_text"), 8, -28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_from_keyboard_page"), 8, -16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.alternative_keyboard_gui.label_general_settings"), -120, -88, -1, false);
	}

	@Override
	public void m_7856_() {
		// Every button below follows one pattern: build it at an offset from f_97735_ and
		// f_97736_, store it in guistate under "button:" plus its field name, then register it
		// with m_142416_.
		super.m_7856_();
		// The ImageButton arguments are position, size, texture u and v, hover offset, texture and
		// texture size. Here an 8 by 8 button reads an 8 by 16 texture, with the hovered look in
		// the lower half starting 8 pixels down. The click sends id 0 with the coordinates to the
		// server and also runs the same action locally right away.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUIButtonMessage(0, x, y, z));
			AlternativeKeyboardGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// Id 1. The home icon is 20 by 8, so its texture is 20 by 16.
		imagebutton_icon_home = new ImageButton(this.f_97735_ + -172, this.f_97736_ + -96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUIButtonMessage(1, x, y, z));
			AlternativeKeyboardGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// Ids 2 and 3 go to the previous and next arrows, which sit at the same height at x -160
		// and 152, the two outer edges of the book.
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ + -160, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUIButtonMessage(2, x, y, z));
			AlternativeKeyboardGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ + -12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUIButtonMessage(3, x, y, z));
			AlternativeKeyboardGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// The remaining five buttons have empty handlers, so clicking them does nothing; they only
		// draw pictures and text backgrounds with a hover look. The 16-pixel-square icon at
		// -84,-40 sits 4 pixels inside this 24-pixel-square frame at -88,-44, which centres it.
		imagebutton_background_icon = new ImageButton(this.f_97735_ + -88, this.f_97736_ + -44, 24, 24, 0, 0, 24, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon.png"), 24, 48, e -> {
		});
		guistate.put("button:imagebutton_background_icon", imagebutton_background_icon);
		this.m_142416_(imagebutton_background_icon);
		imagebutton_image_alternative_keyboard = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 12, 112, 48, 0, 0, 48, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_alternative_keyboard.png"), 112, 96, e -> {
		});
		guistate.put("button:imagebutton_image_alternative_keyboard", imagebutton_image_alternative_keyboard);
		this.m_142416_(imagebutton_image_alternative_keyboard);
		imagebutton_icon_alternative_keyboard = new ImageButton(this.f_97735_ + -84, this.f_97736_ + -40, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_alternative_keyboard.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_alternative_keyboard", imagebutton_icon_alternative_keyboard);
		this.m_142416_(imagebutton_icon_alternative_keyboard);
		// Both 136 by 16 bands start at x -144 and sit 20 pixels apart vertically, at -92 and -72.
		// They lie behind the two headings drawn 4 pixels lower, at y -88 and -68.
		imagebutton_background_text_dark_gray = new ImageButton(this.f_97735_ + -144, this.f_97736_ + -92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_dark_gray.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_dark_gray", imagebutton_background_text_dark_gray);
		this.m_142416_(imagebutton_background_text_dark_gray);
		imagebutton_background_text_purple = new ImageButton(this.f_97735_ + -144, this.f_97736_ + -72, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_purple.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_purple", imagebutton_background_text_purple);
		this.m_142416_(imagebutton_background_text_purple);
	}
}
