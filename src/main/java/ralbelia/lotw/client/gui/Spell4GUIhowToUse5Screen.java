/*
 * Shows the next guide page, about extra weapon functions, drawn over the same book background.
 * The constructor copies the block position and player from the menu. m_7856_ places four
 * navigation buttons and one picture, and m_280003_ draws mana, page numbers and translated text
 * each frame. The navigation buttons send ids 0–3 to the server and run the same handler locally,
 * while the picture has no click action. All five buttons are stored in Spell4GUIhowToUse5Menu's
 * static guistate map under "button:" keys.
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
import ralbelia.lotw.network.Spell4GUIhowToUse5ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse5Menu;

public class Spell4GUIhowToUse5Screen extends AbstractContainerScreen<Spell4GUIhowToUse5Menu> {
	/**
	 * Static map shared with the menu class; because its keys are fixed, a repeated m_7856_
	 * replaces the stored buttons instead of adding entries.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIhowToUse5Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Only the first four buttons have click actions; the tip picture's handler is empty.
	 */
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_image_spell4_tip;

	public Spell4GUIhowToUse5Screen(Spell4GUIhowToUse5Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Zero width and height make the page-specific texture blit in m_7286_ draw nothing, so
		// the visible page is the 320×200 background.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_ihow_to_use_5.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters because later draws cover earlier ones: backdrop, then the superclass
		// pass, then tooltips on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// An opaque white tint and default blending let transparent texture pixels mix with what
		// lies beneath; blending is switched off once both images are drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
 		RenderSystem.enableBlend();
 		RenderSystem.defaultBlendFunc();
 		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Relative to the origin, the image spans −160 to +160 across and −104 to +96 down, which
		// encloses the exit button at +144, +88.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled by the client player's m_6915_ and reported as consumed; other
		// keys go to super.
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
		// Mana and page-number strings are recomputed from the player each frame. The language-key
		// lines that follow are not in vertical order; for example "again" at y 20 is drawn after
		// lines at y −52, and layout depends only on the coordinates.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_theres_2_types_of_weapons")), -144, -88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_weapons")), -144, -76, -12829636, false);
		// Drawn at x −136, indented 8 from the −144 used by the other left-column lines; the right
		// column starts at x 8.
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_not_required_item")), -136, 36, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_first_one")), -144, 48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_to_summoning_feature")), -144, 60, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_you_cant_summonstore_them")), 8, -88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_extra_function_you_may")), -144, -64, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_need_to_know")), -144, -52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_weapon")), -144, -40, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_a_block")), -144, -28, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_main_key_and_click_reverse")), -144, -16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_to_pulling_them_from_the_block")), -144, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_block_and_reuse_them_again")), -144, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_shoot")), 8, -76, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_deposit")), 8, -64, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_it_works_like_normal")), 8, -52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_again")), -144, 20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_5.label_just_no_pulling_from_block")), 8, -40, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each navigation button is 8×8 with an 8×16 texture and a vertical step of 8, so the
		// hovered frame is read from v=8.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// Sends id 0 with the stored position to the server, then runs handleButtonAction with
			// the same id on the client for the local player; home, next and previous use ids 1, 2
			// and 3.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse5ButtonMessage(0, x, y, z));
			Spell4GUIhowToUse5ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored under its fixed key before m_142416_ adds the widget to the screen.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// The 20×8 home button at −172 sits 12 pixels left of the background's left edge at −160.
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse5ButtonMessage(1, x, y, z));
			Spell4GUIhowToUse5ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse5ButtonMessage(2, x, y, z));
			Spell4GUIhowToUse5ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse5ButtonMessage(3, x, y, z));
			Spell4GUIhowToUse5ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		// A 112×48 picture at +20, +4 with a 112×96 texture, so hover shows the lower half (v=48).
		// It covers x 20–132 and y 4–52, and its empty handler means clicking it does nothing.
		imagebutton_image_spell4_tip = new ImageButton(this.f_97735_ + 20, this.f_97736_ + 4, 112, 48, 0, 0, 48, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_spell4_tip.png"), 112, 96, e -> {
		});
		guistate.put("button:imagebutton_image_spell4_tip", imagebutton_image_spell4_tip);
		this.m_142416_(imagebutton_image_spell4_tip);
	}
}
