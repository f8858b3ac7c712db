/*
 * Builds the client screen for an on-screen keyboard drawn over a 320 by 200 book image, with six
 * save rows on the left page and letter, digit and extra keys on the right page. On init, 54
 * widgets each get a fixed id from 0 to 53. Pressing one sends an
 * AlternativeKeyboardGUI2ButtonMessage with that id and the menu's x, y, z to the server, then
 * calls AlternativeKeyboardGUI2ButtonMessage.handleButtonAction with the same values on the
 * client. Every widget, including two inert image strips, is also stored in the static guistate
 * map shared with AlternativeKeyboardGUI2Menu. Each frame the label pass calls the imported
 * procedures with the player, so whatever they return at that moment is what gets drawn.
 */
package ralbelia.lotw.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import ralbelia.lotw.LotwMod;
import ralbelia.lotw.network.AlternativeKeyboardGUI2ButtonMessage;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnSave2Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnSave3Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnSave4Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnSave5Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnSave6Procedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnSaveProcedure;
import ralbelia.lotw.procedures.AlternativeKeyboardGUIreturnTextProcedure;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.AlternativeKeyboardGUI2Menu;

/**
 * Every position used here is a fixed pixel offset from f_97735_ and f_97736_, negative to the
 * left and up and positive to the right and down. Those two values therefore act as the centre of
 * the layout: the book image spans -160..160 horizontally and -104..96 vertically around them.
 */
public class AlternativeKeyboardGUI2Screen extends AbstractContainerScreen<AlternativeKeyboardGUI2Menu> {
	/**
	 * This is the same map object as AlternativeKeyboardGUI2Menu.guistate, so entries written here
	 * can be read through the menu class and the other way round. Because it is static, every
	 * instance of this screen shares it. Each init call overwrites the "button:" keys with the
	 * newest widgets.
	 */
	private final static HashMap<String, Object> guistate = AlternativeKeyboardGUI2Menu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and never changed. They travel unchanged in every button
	 * message and in every local handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * The player from the container. It is passed to every text procedure in the label pass and to
	 * every local handleButtonAction call.
	 */
	private final Player entity;
	/**
	 * Letter keys a to z carry ids 0 to 25 in alphabetical order. Like every widget field below,
	 * they are package-visible and stay null until m_7856_ assigns them.
	 */
	Button button_a;
	Button button_b;
	Button button_c;
	Button button_d;
	Button button_e;
	Button button_f;
	Button button_g;
	Button button_h;
	Button button_i;
	Button button_j;
	Button button_k;
	Button button_l;
	Button button_m;
	Button button_n;
	Button button_o;
	Button button_p;
	Button button_q;
	Button button_r;
	Button button_s;
	Button button_t;
	Button button_u;
	Button button_v;
	Button button_w;
	Button button_x;
	Button button_y;
	Button button_z;
	/**
	 * Digit keys 0 to 9 carry ids 26 to 35 in the same order as their digits.
	 */
	Button button_0;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_7;
	Button button_8;
	Button button_9;
	/**
	 * button_empty carries id 36, button_empty1 to button_empty6 carry ids 37 to 42, and button_r1
	 * carries id 43. Their visible text comes from the translation key named after each field.
	 */
	Button button_empty;
	Button button_empty1;
	Button button_empty2;
	Button button_empty3;
	Button button_empty4;
	Button button_empty5;
	Button button_empty6;
	Button button_r1;
	/**
	 * The five add image buttons carry ids 44 to 48 and sit next to the first five save rows. The
	 * sixth save row is served by imagebutton_symbol_add5, declared further down with id 53.
	 */
	ImageButton imagebutton_symbol_add;
	ImageButton imagebutton_symbol_add1;
	ImageButton imagebutton_symbol_add2;
	ImageButton imagebutton_symbol_add3;
	ImageButton imagebutton_symbol_add4;
	/**
	 * Exit, home, previous and next carry ids 49, 50, 51 and 52 in that order.
	 */
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_add5;
	/**
	 * These two strips have empty press handlers. They send no message and no id is reserved for
	 * them, but they are still stored in guistate like the other widgets.
	 */
	ImageButton imagebutton_background_text_green;
	ImageButton imagebutton_background_text_green1;

	/**
	 * Nothing is laid out here; widgets are only created in m_7856_. Only the menu's world,
	 * position and player are captured for later use.
	 */
	public AlternativeKeyboardGUI2Screen(AlternativeKeyboardGUI2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values are zeroed, so every placement relies on the fixed offsets rather than on a
		// size for the screen image.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	/**
	 * Used only by the first draw call in m_7286_. The book backdrop is loaded by a separate path
	 * written inline there.
	 */
	private final static ResourceLocation texture = new ResourceLocation("lotw:textures/screens/alternative_keyboard_gui_2.png");

	/**
	 * Call order matters here. Whatever the call before super draws ends up underneath the widgets
	 * and labels that super draws, and the call after super is drawn on top of them.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Draws the backdrop with blending switched on only for the length of this method, so other
	 * rendering is not left with blend enabled.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so a colour left over from earlier rendering does not
		// tint the textures below.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets transparent pixels in the PNGs show what lies beneath instead of drawing
		// as solid colour.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The width and height arguments come from the two fields zeroed in the constructor.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320 by 200 image is drawn from offset (-160, -104), so it runs from -160 to 160
		// horizontally and -104 to 96 vertically. This is the book area that the two pages of
		// widgets are laid out on. A new ResourceLocation is built on every frame.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ -104, 0, 0, 320, 200, 320, 200);
		// Restores the disabled blend state so the next thing rendered is not blended by accident.
		RenderSystem.disableBlend();
	}

	/**
	 * Returns true whenever it handles the key itself, which stops the key from also reaching
	 * super.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Closes through the player held by f_96541_ rather than closing only this screen, so
			// the container side is also told.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every key other than Escape, including typing keys, goes to the default container
		// handling unchanged.
		return super.m_7933_(key, b, c);
	}

	/**
	 * Only delegates to super; per-tick logic for this screen would be added here.
	 */
	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Coordinates share the same origin as the widgets: label_save_1 at (-132, -68) sits on the
	 * same row as imagebutton_symbol_add at (-144, -68). Colours are ARGB ints, for example -1 is
	 * 0xFFFFFFFF white and -6710887 is 0xFF999999 grey. The final false turns off the text shadow.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// White heading for the left page, drawn inside the green strip that covers x -144..-8 and
		// y -92..-76.
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_saves"), -92,
				-88, -1, false);
		// Save texts sit in the -144 column, starting at y -56, which is 12 pixels below the
		// label_save_1 row at -68. The procedure runs on every frame, so changes to what it
		// returns show up at once.
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnSaveProcedure.execute(entity), -144,
				-56, -6710887, false);
		// The current typed text is shown at the top of the right page. At y -60 it falls between
		// the green strip, which ends at -76, and the top key row, which starts at -32.
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnTextProcedure.execute(entity), 16,
				-60, -6710887, false);
		// Each later save text is 24 pixels lower than the one before it: -56, -32, -8, 16, 40,
		// 64.
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnSave2Procedure.execute(entity), -144,
				-32, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnSave3Procedure.execute(entity), -144,
				-8, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnSave4Procedure.execute(entity), -144,
				16, -6710887, false);
		// Drawn at y -116, which is 12 pixels above the book's top edge at -104, and at x -160,
		// which is the book's left edge. -10066330 is 0xFF666666.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330,
				false);
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnSave5Procedure.execute(entity), -144,
				40, -6710887, false);
		// Page strings for the left and right page sit on the bottom row at y 88, in light grey
		// 0xFFCCCCCC. The exit button shares that row at x 144.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444,
				false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444,
				false);
		// Save labels sit at x -132, which is the 8-pixel-wide add button at -144 plus a 4-pixel
		// gap. Their y values step by 24 from -68 to 52, matching the add buttons row for row.
		// -12829636 is 0xFF3C3C3C dark grey.
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_save_1"), -132,
				-68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_save_2"), -132,
				-44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_save_3"), -132,
				-20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_save_4"), -132,
				4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_save_5"), -132,
				28, -12829636, false);
		// White heading for the right page, drawn inside the second green strip that covers x
		// 8..144.
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_keyboard"), 56,
				-88, -1, false);
		// The sixth save pair is written last but is placed on the y 52 and y 64 rows, continuing
		// the 24-pixel step. Nothing in this pass overlaps, so the drawing order makes no
		// difference.
		guiGraphics.m_280614_(this.f_96547_,Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.label_save_6"), -132,
				52, -12829636, false);
		// This text falls on the same row as the previous and next arrows at -12? No: it is at y
		// 64, 12 pixels below label_save_6 and next to imagebutton_symbol_add5 at y 52.
		guiGraphics.m_280056_(this.f_96547_, AlternativeKeyboardGUIreturnSave6Procedure.execute(entity), -144,
				64, -6710887, false);
	}

	/**
	 * super runs first. Every widget here is then rebuilt from scratch, placed from the current
	 * f_97735_ and f_97736_, and its guistate entry is replaced.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Every key follows the same pattern. The label is a translatable component, and the
		// handler sends the numbered message and then runs it locally. m_252987_ sets x, y, width
		// and height, and m_253136_ builds the button. The button is then stored in guistate and
		// handed to m_142416_.
		button_a = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_a"), e -> {
			// The message goes out first, then the same id and position go to handleButtonAction
			// on this client's player. Both sides therefore act on the press.
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(0, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 16, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		button_b = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_b"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(1, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 28, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_c = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_c"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(2, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 40, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_c", button_c);
		this.m_142416_(button_c);
		button_d = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_d"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(3, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_d", button_d);
		this.m_142416_(button_d);
		button_e = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_e"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(4, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 64, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_e", button_e);
		this.m_142416_(button_e);
		button_f = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_f"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(5, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_f", button_f);
		this.m_142416_(button_f);
		button_g = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_g"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(6, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 88, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_g", button_g);
		this.m_142416_(button_g);
		button_h = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_h"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(7, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 100, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_h", button_h);
		this.m_142416_(button_h);
		button_i = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_i"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(8, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 112, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_i", button_i);
		this.m_142416_(button_i);
		button_j = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_j"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(9, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 124, this.f_97736_ - 8, 12, 20).m_253136_();
		guistate.put("button:button_j", button_j);
		this.m_142416_(button_j);
		// The second row starts at y 12, exactly one key height below the first row. It holds k to
		// t, ids 10 to 19, over the same x 16..124 positions.
		button_k = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_k"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(10, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 16, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_k", button_k);
		this.m_142416_(button_k);
		button_l = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_l"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(11, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 28, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_l", button_l);
		this.m_142416_(button_l);
		button_m = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_m"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(12, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).m_252987_(this.f_97735_ + 40, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_m", button_m);
		this.m_142416_(button_m);
		button_n = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_n"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(13, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_n", button_n);
		this.m_142416_(button_n);
		button_o = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_o"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(14, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).m_252987_(this.f_97735_ + 64, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_o", button_o);
		this.m_142416_(button_o);
		button_p = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_p"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(15, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_p", button_p);
		this.m_142416_(button_p);
		button_q = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_q"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(16, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 16, x, y, z);
		}).m_252987_(this.f_97735_ + 88, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_q", button_q);
		this.m_142416_(button_q);
		button_r = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_r"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(17, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 17, x, y, z);
		}).m_252987_(this.f_97735_ + 100, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_r", button_r);
		this.m_142416_(button_r);
		button_s = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_s"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(18, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 18, x, y, z);
		}).m_252987_(this.f_97735_ + 112, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_s", button_s);
		this.m_142416_(button_s);
		button_t = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_t"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(19, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 19, x, y, z);
		}).m_252987_(this.f_97735_ + 124, this.f_97736_ + 12, 12, 20).m_253136_();
		guistate.put("button:button_t", button_t);
		this.m_142416_(button_t);
		// The third row holds only six keys, u to z, starting at x 40 and ending at 100. With ids
		// 20 to 25 it is indented two keys from the left edge of the rows above.
		button_u = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_u"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(20, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 20, x, y, z);
		}).m_252987_(this.f_97735_ + 40, this.f_97736_ + 32, 12, 20).m_253136_();
		guistate.put("button:button_u", button_u);
		this.m_142416_(button_u);
		button_v = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_v"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(21, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 21, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ + 32, 12, 20).m_253136_();
		guistate.put("button:button_v", button_v);
		this.m_142416_(button_v);
		button_w = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_w"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(22, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 22, x, y, z);
		}).m_252987_(this.f_97735_ + 64, this.f_97736_ + 32, 12, 20).m_253136_();
		guistate.put("button:button_w", button_w);
		this.m_142416_(button_w);
		button_x = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_x"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(23, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 23, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ + 32, 12, 20).m_253136_();
		guistate.put("button:button_x", button_x);
		this.m_142416_(button_x);
		button_y = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_y"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(24, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 24, x, y, z);
		}).m_252987_(this.f_97735_ + 88, this.f_97736_ + 32, 12, 20).m_253136_();
		guistate.put("button:button_y", button_y);
		this.m_142416_(button_y);
		button_z = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_z"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(25, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 25, x, y, z);
		}).m_252987_(this.f_97735_ + 100, this.f_97736_ + 32, 12, 20).m_253136_();
		guistate.put("button:button_z", button_z);
		this.m_142416_(button_z);
		// Digits form their own row at y 56, 24 below the third row, which leaves a 4-pixel gap
		// after that row's 20-pixel height. Ids 26 to 35 run left to right from x 16 to 124.
		button_0 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_0"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(26, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 26, x, y, z);
		}).m_252987_(this.f_97735_ + 16, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
		button_1 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_1"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(27, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 27, x, y, z);
		}).m_252987_(this.f_97735_ + 28, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_2"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(28, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 28, x, y, z);
		}).m_252987_(this.f_97735_ + 40, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_3"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(29, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 29, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_4"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(30, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 30, x, y, z);
		}).m_252987_(this.f_97735_ + 64, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_5"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(31, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 31, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_6"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(32, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 32, x, y, z);
		}).m_252987_(this.f_97735_ + 88, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_7"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(33, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 33, x, y, z);
		}).m_252987_(this.f_97735_ + 100, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_8"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(34, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 34, x, y, z);
		}).m_252987_(this.f_97735_ + 112, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_9"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(35, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 35, x, y, z);
		}).m_252987_(this.f_97735_ + 124, this.f_97736_ + 56, 12, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// The extra row sits at y -32, 24 above the first letter row. button_empty takes x 112,
		// second from the right, even though its id of 36 comes first.
		button_empty = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(36, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 36, x, y, z);
		}).m_252987_(this.f_97735_ + 112, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// button_empty1 to button_empty6 take ids 37 to 42 and fill x 16 to 76 in order. With
		// button_r1 at 124, the slots at 88 and 100 in this row are left empty.
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty1"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(37, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 37, x, y, z);
		}).m_252987_(this.f_97735_ + 16, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty2"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(38, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 38, x, y, z);
		}).m_252987_(this.f_97735_ + 28, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
		button_empty3 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty3"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(39, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 39, x, y, z);
		}).m_252987_(this.f_97735_ + 40, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty3", button_empty3);
		this.m_142416_(button_empty3);
		button_empty4 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty4"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(40, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 40, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty4", button_empty4);
		this.m_142416_(button_empty4);
		button_empty5 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty5"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(41, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 41, x, y, z);
		}).m_252987_(this.f_97735_ + 64, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty5", button_empty5);
		this.m_142416_(button_empty5);
		button_empty6 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_empty6"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(42, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 42, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_empty6", button_empty6);
		this.m_142416_(button_empty6);
		// Id 43 sits in the right-most slot of the extra row, above button_j and button_t.
		button_r1 = Button.m_253074_(Component.m_237115_("gui.lotw.alternative_keyboard_gui_2.button_r1"), e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(43, x, y, z));
			AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 43, x, y, z);
		}).m_252987_(this.f_97735_ + 124, this.f_97736_ - 32, 12, 20).m_253136_();
		guistate.put("button:button_r1", button_r1);
		this.m_142416_(button_r1);
		// The arguments are position, an 8 by 8 size, texture origin (0, 0), then 8 as the
		// vertical offset to the hovered frame. The texture is declared as 8 by 16, so it holds
		// the normal frame above the hovered one. It sits in the save column at the label_save_1
		// row.
		imagebutton_symbol_add = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 68, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(44, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 44, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add", imagebutton_symbol_add);
		this.m_142416_(imagebutton_symbol_add);
		// Each later add button moves down 24 pixels, keeping ids 45 to 48 level with label_save_2
		// to label_save_5.
		imagebutton_symbol_add1 = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 44, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add1.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(45, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 45, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add1", imagebutton_symbol_add1);
		this.m_142416_(imagebutton_symbol_add1);
		imagebutton_symbol_add2 = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 20, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add2.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(46, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 46, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add2", imagebutton_symbol_add2);
		this.m_142416_(imagebutton_symbol_add2);
		imagebutton_symbol_add3 = new ImageButton(this.f_97735_ - 144, this.f_97736_ + 4, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add3.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(47, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 47, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add3", imagebutton_symbol_add3);
		this.m_142416_(imagebutton_symbol_add3);
		imagebutton_symbol_add4 = new ImageButton(this.f_97735_ - 144, this.f_97736_ + 28, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add4.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(48, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 48, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add4", imagebutton_symbol_add4);
		this.m_142416_(imagebutton_symbol_add4);
		// Placed at (144, 88) in the bottom-right corner of the book, on the same row as the page
		// strings.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(49, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 49, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// The only 20 by 8 widget, with a 20 by 16 texture for its two frames. At x -172 it starts
		// 12 pixels outside the book's left edge, and at y -96 it sits near the top.
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(50, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 50, x, y, z);
				});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// Previous and next are mirrored about the origin: previous spans -160..-152 and next
		// spans 152..160. Both sit at y -12, on the book's outer edges.
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16,
				e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(51, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 51, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(52, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 52, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// Id 53 breaks the order of the other add buttons but lines up at y 52 with label_save_6.
		// It is therefore the add control for the sixth save row.
		imagebutton_symbol_add5 = new ImageButton(this.f_97735_ - 144, this.f_97736_ + 52, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add5.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new AlternativeKeyboardGUI2ButtonMessage(53, x, y, z));
					AlternativeKeyboardGUI2ButtonMessage.handleButtonAction(entity, 53, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_add5", imagebutton_symbol_add5);
		this.m_142416_(imagebutton_symbol_add5);
		// A 136 by 16 strip with a 136 by 32 two-frame texture, covering x -144..-8 and y -92..-76
		// behind the label_saves heading. Its empty handler means a click does nothing beyond the
		// press itself.
		imagebutton_background_text_green = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0, 0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), 136, 32, e -> {
				});
		guistate.put("button:imagebutton_background_text_green", imagebutton_background_text_green);
		this.m_142416_(imagebutton_background_text_green);
		// Mirrors the left strip across the page gap at x 8..144. It sits behind the
		// label_keyboard heading and is just as inert.
		imagebutton_background_text_green1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 92, 136, 16, 0, 0, 16,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green1.png"), 136,
				32, e -> {
				});
		guistate.put("button:imagebutton_background_text_green1", imagebutton_background_text_green1);
		this.m_142416_(imagebutton_background_text_green1);
	}
}
