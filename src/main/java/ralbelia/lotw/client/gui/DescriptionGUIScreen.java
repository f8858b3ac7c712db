/*
 * Client screen for the first description page: it draws the book background, a title and subtitle
 * over two coloured text strips, a logo with tape pictures, and two columns of translated body
 * text. The mana and page strings are fetched per player. World, position and player come from the
 * DescriptionGUIMenu. Navigation buttons 0 to 3 send a DescriptionGUIButtonMessage to the server
 * and also call its handleButtonAction locally with the same id and position. The five picture
 * buttons do nothing when pressed. All nine buttons are stored in the menu's static guistate map
 * under "button:" keys.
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
import ralbelia.lotw.network.DescriptionGUIButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.DescriptionGUIMenu;

public class DescriptionGUIScreen extends AbstractContainerScreen<DescriptionGUIMenu> {
	/**
	 * This aliases DescriptionGUIMenu.guistate, so the widgets put here are reachable through the
	 * menu class. A later m_7856_ call replaces them under the same keys.
	 */
	private final static HashMap<String, Object> guistate = DescriptionGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_logo_lotw;
	ImageButton imagebutton_image_tape;
	ImageButton imagebutton_image_tape_2s;
	ImageButton imagebutton_background_text_dark_gray;
	ImageButton imagebutton_background_text_purple;

	public DescriptionGUIScreen(DescriptionGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With f_97726_ and f_97727_ at 0, the layout depends only on f_97735_ and f_97736_ plus
		// the fixed offsets used below.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/description_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in a fixed order: m_280273_, then the superclass m_88315_, then
		// m_280072_ with the mouse position. Reordering them changes which output ends up over
		// which.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Blending is switched on only around these blits and turned off at the end, so later
		// drawing is not blended unless it enables blending itself.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// The book image spans x -160..160 and y -104..96 around the anchor. Unlike the second
		// page, nothing is drawn over it here.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160,
				this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is swallowed after calling m_6915_ on f_96541_.f_91074_. Returning true keeps
		// super.m_7933_ from also handling it.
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
		// Line placement comes only from the coordinates, not from call order. The right column
		// runs at x 8 in 12-pixel steps from -76 down to 48, with x 16 used at -88 and 0. The left
		// column runs at x -144 from 28 to 64, with x -136 at 16. For example, the line at y -52
		// is drawn last in the code but appears between the lines at -64 and -40.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_false_divination"), -108, -88, -1, false);
		// This mana string comes from the same procedure as on the second page, at the same
		// -160,-116 position, so the readout does not move when the player turns the page.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_this_mod_added_complex_magic_spe"), -144,
				28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_magic_spells_with_functions_one"), 16, -88,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_can_only_choose_one_advance_spel"), 8,
				-76, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_but_its_minor_spell_bla_bla"), 8, -64, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_with_functions"), -144, 52, -12829636,
				false);
		// Page strings are computed for the player on each call and placed at x -84 and 68 on row
		// 88, matching the second page.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444,
				false);
		guiGraphics.m_280056_(this.f_96547_,
				GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_but_its_also_minor_spell_inside"), 8, -40,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_inside_so_even_though_they_used"), 8, -28,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_its_still_many_different_ways_t"), 8, -16,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_lantern_of_the_woodlands"), -136, 16,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_magic_spell_book"), -144, 64, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_description"), -108, -68, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component
						.m_237115_("gui.lotw.description_gui.label_most_systems_designed_to"), 16, 0,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.description_gui.label_work_one_per_player_like"), 8, 12,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_player_class_players_can"), 8, 24, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_choose_their_favorite_spell"), 8, 36, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_and_become_a_professional"), 8, 48, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui.label_collect_all_my_magic"), -144, 40, -12829636,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.description_gui.label_like_player_class"), 8, -52, -12829636,
				false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The exit button (id 0) covers x 144..152 and y 88..96 at the book's lower edge. Its
		// atlas is twice the button height to hold a second frame 8 pixels lower.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
					// The message goes to the server, and handleButtonAction also runs here with
					// identical arguments, so both sides act on the same id and position.
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUIButtonMessage(0, x, y, z));
					DescriptionGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// The home button (id 1) is 20x8 starting at -172, 12 pixels outside the book's left edge.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUIButtonMessage(1, x, y, z));
					DescriptionGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// Previous (id 2) and next (id 3) share row -12, flush with the book's left and right
		// edges at -160 and 160.
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUIButtonMessage(2, x, y, z));
					DescriptionGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUIButtonMessage(3, x, y, z));
					DescriptionGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// The 48x48 logo spans x -100..-52 and y -44..4. Its handler is empty, so a press only
		// triggers the button's own behaviour.
		this.imagebutton_logo_lotw = new ImageButton(this.f_97735_ - 100, this.f_97736_ - 44, 48, 48, 0, 0, 48,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_logo_lotw.png"), 48, 96, e -> {
				});
		guistate.put("button:imagebutton_logo_lotw", imagebutton_logo_lotw);
		this.m_142416_(imagebutton_logo_lotw);
		// This tape covers x -108..-84 and y -52..-28, overlapping the logo's top-left corner by
		// 16 pixels each way. The second tape at -68,-12 overlaps the bottom-right corner the same
		// way. Both are added after the logo.
		this.imagebutton_image_tape = new ImageButton(this.f_97735_ - 108, this.f_97736_ - 52, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape", imagebutton_image_tape);
		this.m_142416_(imagebutton_image_tape);
		this.imagebutton_image_tape_2s = new ImageButton(this.f_97735_ - 68, this.f_97736_ - 12, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_2s.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape_2s", imagebutton_image_tape_2s);
		this.m_142416_(imagebutton_image_tape_2s);
		// This strip is 136x16 at -144,-92 with a 136x32 atlas, spanning y -92..-76. The purple
		// strip below spans -72..-56. Those rows line up with the labels drawn at -108,-88 and
		// -108,-68 in m_280003_.
		this.imagebutton_background_text_dark_gray = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0,
				0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_dark_gray.png"),
				136, 32, e -> {
				});
		guistate.put("button:imagebutton_background_text_dark_gray", imagebutton_background_text_dark_gray);
		this.m_142416_(imagebutton_background_text_dark_gray);
		this.imagebutton_background_text_purple = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 72, 136, 16, 0, 0,
				16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_purple.png"), 136, 32,
				e -> {
				});
		// The key is the field name after "button:". Renaming the field without updating the key
		// would leave any code reading this map pointing at a stale entry.
		guistate.put("button:imagebutton_background_text_purple", imagebutton_background_text_purple);
		this.m_142416_(imagebutton_background_text_purple);
	}
}
