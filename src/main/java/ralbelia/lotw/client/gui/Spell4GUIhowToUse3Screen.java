/*
 * Shows one page of explanatory text over a book background, with a set of image buttons. The
 * constructor copies world, block position and player from its Spell4GUIhowToUse3Menu. m_7856_
 * builds every button, stores each in the menu's shared guistate map and adds it as a widget. Four
 * buttons send a Spell4GUIhowToUse3ButtonMessage carrying an id and the stored x, y, z to the
 * server, and also call handleButtonAction on the client with the same arguments; the other
 * buttons have no action. Three strings computed from the player by GUIreturnManaProcedure,
 * GUIreturnPageLeftProcedure and GUIreturnPageRightProcedure are drawn alongside fixed
 * translation-key labels.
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
import ralbelia.lotw.network.Spell4GUIhowToUse3ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse3Menu;

public class Spell4GUIhowToUse3Screen extends AbstractContainerScreen<Spell4GUIhowToUse3Menu> {

	/**
	 * This is the same map object as the menu's static guistate, so buttons stored here are
	 * reachable through Spell4GUIhowToUse3Menu.guistate under keys made of "button:" plus the
	 * field name.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIhowToUse3Menu.guistate;
	private final Level world;
	/**
	 * The block position comes from the menu and is passed unchanged in every button message;
	 * nothing else in this class reads it.
	 */
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_background_text_yellow;
	ImageButton imagebutton_background_icon_2s2;
	ImageButton imagebutton_icon_nothing;
	ImageButton imagebutton_background_text_yellow1;
	ImageButton imagebutton_symbol_lock_target_2s;

	public Spell4GUIhowToUse3Screen(Spell4GUIhowToUse3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both size fields are zero, so the blit of texture in m_7286_ covers no area and the
		// visible page comes only from the 320 by 200 book image.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_ihow_to_use_3.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order sets layering: anything super draws lands over what m_280273_ drew, and
		// m_280072_ draws last, on top of both.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white and blending is enabled so the textures' transparent
		// pixels blend; blending is turned off again after the blits so later drawing is not
		// affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320 by 200 image drawn at offset -160, -104 spans -160 to +160 horizontally and -104
		// to +96 vertically around f_97735_, f_97736_; for example the exit button at +144, +88
		// with size 8 ends at +152, +96, inside that area.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200,320, 200);
		RenderSystem.disableBlend();
	}
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true consumes the key, so super never sees Escape; every other key is
			// passed to super unchanged.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}
	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The three procedure results are recomputed from the player on every call, so the shown
		// values follow changes without any refresh step.
		guiGraphics.m_280056_(this.f_96547_, (GUIreturnManaProcedure.execute(entity)), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, (GUIreturnPageLeftProcedure.execute(entity)), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, (GUIreturnPageRightProcedure.execute(entity)), 68, 88, -3355444, false);
		// Only the heading labels label_modes and label_misc use -1; every other text line repeats
		// -12829636, so changing the body colour means editing each line. Lines of one paragraph
		// step by 12 in y, for example -56, -44, -32, -20.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_first_youneed_to_know_key_binds"), -136, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_modes"), -96, -88, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_its_how_shooting_function"), -144, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_will_work"), -144, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_this_means_multiple_shot"), -136, 32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_shoot_all_in_the_same_time"), -144, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_this_means_auto_single"), 8, 28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_shot_shoot_one_if"), 8, 40, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_previous_one_hits_block"), 8, 52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_that_have_ability_will_show_ther"), -144, -32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_show_there"), -144, -20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_special_feature"), -144, 56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_misc"), 64, -88, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_last_one_means_misc"), 16, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_4_small_icons_and_a_number"), 8, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_a_number"), 8, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_distance_of_your_target"), 8, -32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_3.label_arrow"), 8, -20, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is 8 by 8 and reads a texture 8 wide and 16 tall; with a y step of 8, the
		// second state is taken from the lower half starting at v = 8. Clicking sends id 0 to the
		// server and runs the same action locally.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse3ButtonMessage(0, x, y, z));
			Spell4GUIhowToUse3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each button is stored in guistate before being added as a widget; because the map is
		// static, building the screen again replaces the previous entry under the same key.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// The home button is 20 wide, so its texture width is 20 as well; its id is 1.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse3ButtonMessage(1, x, y, z));
			Spell4GUIhowToUse3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// The next and previous buttons sit at the same height, -12, at +152 and -160, and use ids
		// 2 and 3; these ids are the only thing in the message that tells the actions apart, so
		// they must stay matched to what Spell4GUIhowToUse3ButtonMessage does with each id.
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse3ButtonMessage(2, x, y, z));
			Spell4GUIhowToUse3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse3ButtonMessage(3, x, y, z));
			Spell4GUIhowToUse3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		// This handler and those of the remaining buttons are empty, so clicking them does
		// nothing; they are added as widgets only so their images are drawn.
		this.imagebutton_background_text_yellow = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_yellow.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_yellow", imagebutton_background_text_yellow);
		this.m_142416_(imagebutton_background_text_yellow);
		this.imagebutton_background_icon_2s2 = new ImageButton(this.f_97735_ + 68, this.f_97736_ + 4, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s2.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s2", imagebutton_background_icon_2s2);
		this.m_142416_(imagebutton_background_icon_2s2);
		this.imagebutton_icon_nothing = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 8, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_nothing.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_nothing", imagebutton_icon_nothing);
		this.m_142416_(imagebutton_icon_nothing);
		this.imagebutton_background_text_yellow1 = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_yellow1.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_yellow1", imagebutton_background_text_yellow1);
		this.m_142416_(imagebutton_background_text_yellow1);
		// This 8 by 8 symbol sits at +72, +8, which is 4 pixels inside on each side of the 16 by
		// 16 background icon at +68, +4, so it is drawn centred on it; because it is added later,
		// it is drawn over that icon.
		this.imagebutton_symbol_lock_target_2s = new ImageButton(this.f_97735_ + 72, this.f_97736_ + 8, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_lock_target_2s.png"), 8, 16, e -> {
		});
		guistate.put("button:imagebutton_symbol_lock_target_2s", imagebutton_symbol_lock_target_2s);
		this.m_142416_(imagebutton_symbol_lock_target_2s);
	}
}
