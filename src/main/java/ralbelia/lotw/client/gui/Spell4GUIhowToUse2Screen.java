/*
 * Shows a book-style help page describing four shooting modes, with navigation buttons that report
 * clicks to the server and to a local handler. The constructor copies the world, position and
 * player from the menu and sets both stored dimensions to zero, so everything is placed relative
 * to one anchor point. The first overridden hook builds the widgets and records each one in the
 * menu's shared guistate map. The drawing overrides paint the textures, then fixed text lines,
 * including three strings computed from the player by procedures. Escape is intercepted and closes
 * the player's container.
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
import ralbelia.lotw.network.Spell4GUIhowToUse2ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse2Menu;

public class Spell4GUIhowToUse2Screen extends AbstractContainerScreen<Spell4GUIhowToUse2Menu> {

	/**
	 * Holds the same map object as the menu's static field, so every instance of this screen and
	 * of the menu reads and writes one set of entries.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIhowToUse2Menu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is sent in every button message so the handler knows
	 * where the menu was opened.
	 */
	private final int x, y, z;
	/**
	 * The player that owns the menu; the label procedures and the local button handler both read
	 * from it.
	 */
	private final Player entity;

	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_background_text_yellow;
	ImageButton imagebutton_background_icon_2s;
	ImageButton imagebutton_background_icon_2s1;
	ImageButton imagebutton_background_icon_2s2;
	ImageButton imagebutton_background_icon_2s3;
	ImageButton imagebutton_icon_shoot_mode_multiple;
	ImageButton imagebutton_icon_shoot_mode_single;
	ImageButton imagebutton_icon_shoot_mode_auto_single;
	ImageButton imagebutton_icon_shoot_mode_auto;

	public Spell4GUIhowToUse2Screen(Spell4GUIhowToUse2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With zero width and height, the base class positions the anchor at the screen middle,
		// which is why later offsets run negative to reach left and up.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_ihow_to_use_2.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the backdrop is drawn first, the base class then draws widgets and
		// contents on top, and the tooltip pass comes last so it covers everything.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending so textures with transparency mix
		// over what is already drawn; blending is switched off again after the two blits.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Uses the stored dimensions as both the drawn size and the texture size, so the region
		// drawn follows whatever those two fields hold.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 320 by 200 book texture starts 160 left and 104 above the anchor, so it spans from
		// -160 to +160 across and from -104 to +96 down around that point.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Closes through the local player's container rather than the screen alone, and
			// returning true stops the base class from handling the same key again.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every other key falls through to the default handling.
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the anchor, like the widget offsets. The three
		// procedure strings are recomputed on every draw, so they stay current with the player's
		// state while the screen is open.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		// Left and right page numbers sit at the bottom of the book at y 88, at -84 and 68 across,
		// one under each half of the spread.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		// Colors are packed ARGB ints; being negative means the alpha byte is full, so -1 is
		// opaque white for the heading on the yellow bar, and the other values are opaque greys.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_first_youneed_to_know_key_binds"), -136, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_modes"), -92, -88, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_its_how_shooting_function"), -144, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_will_work"), -144, -44, -12829636, false);
		// Each mode description is placed just to the right of or below its icon: the
		// multiple-shot text starts near y -4, under the icon at y -28, and single-shot text sits
		// under the icon at y 24.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_this_means_multiple_shot"), -136, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_shoot_all_in_the_same_time"), -144, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_this_means_single_shot"), -136, 48, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_shoot_one_at_a_time"), -144, 60, -12829636, false);
		// Descriptions for the two automatic modes fill the right page, starting at x 8 to 16,
		// mirroring the left page layout.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_this_means_auto_single"), 16, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_shot_shoot_one_if"), 8, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_previous_one_hits_block"), 8, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_this_means_auto_shot"), 16, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_2.label_shoot_with_the_loop"), 8, 8, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// Runs again whenever the screen is rebuilt, for example after a resize, so positions are
		// recomputed from the new anchor and each guistate key is overwritten rather than
		// duplicated.
		super.m_7856_();
		// The texture is twice the button height; the vertical offset of 8 selects the lower half
		// when the button is hovered.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// The same action id and position go to the server in a packet and are also applied
			// directly on this side, so both sides run the handler for ids 0 to 3.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse2ButtonMessage(0, x, y, z));
			Spell4GUIhowToUse2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse2ButtonMessage(1, x, y, z));
			Spell4GUIhowToUse2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse2ButtonMessage(2, x, y, z));
			Spell4GUIhowToUse2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse2ButtonMessage(3, x, y, z));
			Spell4GUIhowToUse2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		// From here on, the buttons have empty press handlers and serve only as images; they take
		// clicks but nothing happens.
		imagebutton_background_text_yellow = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 92, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_yellow.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_yellow", imagebutton_background_text_yellow);
		this.m_142416_(imagebutton_background_text_yellow);
		// This background shares its position with the multiple-mode icon added later. Widgets are
		// drawn in the order they were added, so each icon covers its background.
		imagebutton_background_icon_2s = new ImageButton(this.f_97735_ - 84, this.f_97736_ - 28, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s", imagebutton_background_icon_2s);
		this.m_142416_(imagebutton_background_icon_2s);
		imagebutton_background_icon_2s1 = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 24, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s1.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s1", imagebutton_background_icon_2s1);
		this.m_142416_(imagebutton_background_icon_2s1);
		imagebutton_background_icon_2s2 = new ImageButton(this.f_97735_ + 68, this.f_97736_ - 92, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s2.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s2", imagebutton_background_icon_2s2);
		this.m_142416_(imagebutton_background_icon_2s2);
		imagebutton_background_icon_2s3 = new ImageButton(this.f_97735_ + 68, this.f_97736_ - 28, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s3.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s3", imagebutton_background_icon_2s3);
		this.m_142416_(imagebutton_background_icon_2s3);
		// Pairs with background_icon_2s at -84, -28; the other three icons match 2s1, 2s2 and 2s3
		// the same way.
		imagebutton_icon_shoot_mode_multiple = new ImageButton(this.f_97735_ - 84, this.f_97736_ - 28, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_multiple.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_shoot_mode_multiple", imagebutton_icon_shoot_mode_multiple);
		this.m_142416_(imagebutton_icon_shoot_mode_multiple);
		imagebutton_icon_shoot_mode_single = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 24, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_single.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_shoot_mode_single", imagebutton_icon_shoot_mode_single);
		this.m_142416_(imagebutton_icon_shoot_mode_single);
		imagebutton_icon_shoot_mode_auto_single = new ImageButton(this.f_97735_ + 68, this.f_97736_ - 92, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_auto_single.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_shoot_mode_auto_single", imagebutton_icon_shoot_mode_auto_single);
		this.m_142416_(imagebutton_icon_shoot_mode_auto_single);
		// Last widget added, so it is drawn on top of the 2s3 background at 68, -28.
		imagebutton_icon_shoot_mode_auto = new ImageButton(this.f_97735_ + 68, this.f_97736_ - 28, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_auto.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_icon_shoot_mode_auto", imagebutton_icon_shoot_mode_auto);
		this.m_142416_(imagebutton_icon_shoot_mode_auto);
	}
}
