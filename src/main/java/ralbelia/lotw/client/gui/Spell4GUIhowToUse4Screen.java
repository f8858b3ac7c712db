/*
 * Shows one page of an in-game guide book about shooting functions and weapon types, drawn over a
 * book background texture. The constructor copies the block position and player from the menu.
 * m_7856_ lays out navigation and decorative image buttons at offsets from f_97735_/f_97736_.
 * m_280003_ writes the mana value, page numbers and translated text lines each frame. Only the
 * four navigation buttons act: each sends a numbered message to the server and runs the same
 * handler locally, and every button is also put into the menu class's static guistate map.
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
import ralbelia.lotw.network.Spell4GUIhowToUse4ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse4Menu;

public class Spell4GUIhowToUse4Screen extends AbstractContainerScreen<Spell4GUIhowToUse4Menu> {
	/**
	 * Alias of the static map owned by Spell4GUIhowToUse4Menu, so entries written here are also
	 * reachable through the menu class. Keys are fixed strings, so running m_7856_ again replaces
	 * the stored button objects instead of adding new entries.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIhowToUse4Menu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is never changed here and is sent with every
	 * navigation message.
	 */
	private final int x, y, z;
	/**
	 * Player passed to the text procedures in m_280003_ and to the local button handler.
	 */
	private final Player entity;
	/**
	 * Only the first four of these buttons have click actions; the rest have empty handlers and
	 * serve as pictures.
	 */
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_background_icon_2s1;
	ImageButton imagebutton_background_icon_2s2;
	ImageButton imagebutton_background_icon_2s3;
	ImageButton imagebutton_symbol_reverse_2s;
	ImageButton imagebutton_symbol_constant_2s;
	ImageButton imagebutton_symbol_homing_2s;
	ImageButton imagebutton_background_text_yellow;

	public Spell4GUIhowToUse4Screen(Spell4GUIhowToUse4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both dimensions are zeroed right after super, so the page-specific texture blit in
		// m_7286_ covers a 0×0 area and the visible page comes from the 320×200 book background.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_ihow_to_use_4.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The calls run in this order because each one paints over the previous: backdrop first,
		// then the superclass pass, then hover tooltips on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard blending so transparent texture
		// pixels mix with what lies beneath; blending is switched off again after both draws so
		// later rendering is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
 		RenderSystem.enableBlend();
 		RenderSystem.defaultBlendFunc();
 		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// These offsets put f_97735_ at the horizontal middle of the 320-wide image (−160 + 320/2
		// = 0) and f_97736_ 104 pixels below its top edge; the button offsets in m_7856_ use the
		// same origin.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: the client player's m_6915_ is called and true is
		// returned, so the superclass never receives it. Any other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Defers entirely to the superclass; this screen keeps no per-tick state.
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The first three lines draw plain strings recomputed from the player every frame, so mana
		// and page numbers follow changes while the screen is open. The remaining lines draw
		// translated Components looked up from language keys.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_this_means_multiple_shot")), -136, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_shoot_all_in_the_same_time")), -144, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_this_means_single_shot")), -136, 4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_shoot_one_at_a_time")), -144, 16, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_this_means_auto_single")), 16, -68, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_shot_shoot_one_if")), 8, -56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_previous_one_hits_block")), 8, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_from_the_target_arrow")), -144, -44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_until_it_hits_block")), -144, 28, -12829636, false);
		// This heading uses color −1 rather than the −12829636 shared by the other text lines. Its
		// position (24, −24) falls inside the offset range of the 136×16 text_yellow button added
		// in m_7856_ (x 8 to 144, y −28 to −12).
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_shooting_functions")), 24, -24, -1, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_theres_2_types_of_weapons")), 16, -4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_weapons")), 8, 8, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_not_required_item")), 8, 20, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_first_one")), 8, 32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_to_summoning_feature")), 8, 44, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_you_cant_summonstore_them")), 8, 56, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, (Component.m_237115_("gui.lotw.spell_4_gu_ihow_to_use_4.label_arrow")), -144, -32, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// ImageButton arguments give the position, an 8×8 size, texture start 0,0, a vertical step
		// of 8 to the hover frame, and an 8×16 texture. The normal frame is therefore read at v=0
		// and the hovered one at v=8.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// Sends button id 0 with the stored position to the server, then runs
			// handleButtonAction on the client with the local player. Home, next and previous use
			// ids 1, 2 and 3, and the same method decides what each id does on both sides.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse4ButtonMessage(0, x, y, z));
			Spell4GUIhowToUse4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Stored under "button:" plus the field name before m_142416_ registers the widget.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// The 20×8 home button at −172, −96 sits 12 pixels left of the background's left edge
		// (−160) and 8 pixels below its top (−104).
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse4ButtonMessage(1, x, y, z));
			Spell4GUIhowToUse4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// Next and previous share height −12. Next at +152 is 8 pixels inside the background's
		// right edge (+160), and previous sits on its left edge at −160.
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse4ButtonMessage(2, x, y, z));
			Spell4GUIhowToUse4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIhowToUse4ButtonMessage(3, x, y, z));
			Spell4GUIhowToUse4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		// The handler is empty, so pressing this 16×16 icon does nothing; its 16×32 texture makes
		// hover show the lower half (v=16).
		imagebutton_background_icon_2s1 = new ImageButton(this.f_97735_ - 84, this.f_97736_ - 92, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s1.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s1", imagebutton_background_icon_2s1);
		this.m_142416_(imagebutton_background_icon_2s1);
		imagebutton_background_icon_2s2 = new ImageButton(this.f_97735_ - 84, this.f_97736_ - 16, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s2.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s2", imagebutton_background_icon_2s2);
		this.m_142416_(imagebutton_background_icon_2s2);
		imagebutton_background_icon_2s3 = new ImageButton(this.f_97735_ + 68, this.f_97736_ - 92, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s3.png"), 16, 32, e -> {
		});
		guistate.put("button:imagebutton_background_icon_2s3", imagebutton_background_icon_2s3);
		this.m_142416_(imagebutton_background_icon_2s3);
		// Each 8×8 symbol sits 4 pixels inside a 16×16 icon. Reverse at −80, −88 is inside the
		// icon at −84, −92; constant at −80, −12 is inside −84, −16; homing at +72, −88 is inside
		// +68, −92.
		imagebutton_symbol_reverse_2s = new ImageButton(this.f_97735_ - 80, this.f_97736_ - 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_reverse_2s.png"), 8, 16, e -> {
		});
		guistate.put("button:imagebutton_symbol_reverse_2s", imagebutton_symbol_reverse_2s);
		this.m_142416_(imagebutton_symbol_reverse_2s);
		imagebutton_symbol_constant_2s = new ImageButton(this.f_97735_ - 80, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_constant_2s.png"), 8, 16, e -> {
		});
		guistate.put("button:imagebutton_symbol_constant_2s", imagebutton_symbol_constant_2s);
		this.m_142416_(imagebutton_symbol_constant_2s);
		imagebutton_symbol_homing_2s = new ImageButton(this.f_97735_ + 72, this.f_97736_ - 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_homing_2s.png"), 8, 16, e -> {
		});
		guistate.put("button:imagebutton_symbol_homing_2s", imagebutton_symbol_homing_2s);
		this.m_142416_(imagebutton_symbol_homing_2s);
		// A 136×16 strip with a 136×32 texture and no click action, spanning the area where the
		// white heading is drawn.
		imagebutton_background_text_yellow = new ImageButton(this.f_97735_ + 8, this.f_97736_ - 28, 136, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_yellow.png"), 136, 32, e -> {
		});
		guistate.put("button:imagebutton_background_text_yellow", imagebutton_background_text_yellow);
		this.m_142416_(imagebutton_background_text_yellow);
	}
}
