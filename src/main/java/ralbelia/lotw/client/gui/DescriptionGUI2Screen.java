/*
 * Client screen for the second description page of a book: it draws a book background with a
 * picture on top, translated text lines, and mana and page strings fetched for the viewing player.
 * It also places six image buttons around the book. The world, block position and player are
 * copied from the DescriptionGUI2Menu it is built with. Buttons with ids 0 to 3 forward that
 * position with their id both to the server and to the local handler. Every button is also
 * published into the menu's static guistate map.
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
import ralbelia.lotw.network.DescriptionGUI2ButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.world.inventory.DescriptionGUI2Menu;

public class DescriptionGUI2Screen extends AbstractContainerScreen<DescriptionGUI2Menu> {
	/**
	 * This is the same static map object as DescriptionGUI2Menu.guistate, so it is shared by every
	 * screen instance and the menu. Entries are overwritten, not duplicated, when m_7856_ runs
	 * again, because the keys repeat.
	 */
	private final static HashMap<String, Object> guistate = DescriptionGUI2Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_image_tape_3s;
	ImageButton imagebutton_image_tape_4s;

	public DescriptionGUI2Screen(DescriptionGUI2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// f_97726_ and f_97727_ stay 0 and are the size passed to the first blit in m_7286_. Every
		// other element is placed by fixed offsets on both sides of f_97735_ and f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/description_gui_2.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Blending is enabled with the default function for the textures below and disabled again
		// afterwards, so later drawing starts with it off.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// The 320x200 book is drawn from offset -160,-104, so it spans x -160..160 and y -104..96.
		// The button offsets in m_7856_ are set against these edges.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160,
				this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		// This is drawn after the book, so it lies over it. At +16,-80 with size 120x144 it covers
		// x 16..136 and y -80..64, inside the book's right half.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/image_description.png"), this.f_97735_ + 16,
				this.f_97736_ - 80, 0, 0, 120, 144, 120, 144);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: m_6915_ is called on f_96541_.f_91074_ and true is returned,
		// so the superclass never sees that key. All other keys fall through to super.m_7933_.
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
		// The mana and page strings are recomputed from their procedures on each call. Unlike the
		// background and buttons, these coordinates carry no f_97735_/f_97736_ term.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui_2.label_magic_spells_with_functions_one"), -144, -52,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui_2.label_can_only_choose_one_advance_spel"), -144, -40,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui_2.label_one_player_can_only_choose"), -144, -76,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui_2.label_with_functions"), -136, -88,
				-12829636, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444,
				false);
		guiGraphics.m_280056_(this.f_96547_,
				GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.lotw.description_gui_2.label_magic_spell_book"), -144, -64,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.lotw.description_gui_2.label_system"), -144, -28,
				-12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The exit button (id 0) covers x 144..152 and y 88..96, resting on the book's bottom
		// edge. Its 8x16 atlas with yDiffTex 8 holds a second frame directly below the first.
		this.imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
					// Each press both sends the message to the server and runs handleButtonAction
					// locally with the same id and position. The id is the only field that tells
					// the four buttons apart.
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUI2ButtonMessage(0, x, y, z));
					DescriptionGUI2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// The home button (id 1) is 20 wide from -172, so it reaches 12 pixels past the book's
		// left edge at -160.
		this.imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUI2ButtonMessage(1, x, y, z));
					DescriptionGUI2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// Previous (id 2) and next (id 3) sit at y -12 on the two side edges, covering x
		// -160..-152 and 152..160.
		this.imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUI2ButtonMessage(2, x, y, z));
					DescriptionGUI2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		this.imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
					LotwMod.PACKET_HANDLER.sendToServer(new DescriptionGUI2ButtonMessage(3, x, y, z));
					DescriptionGUI2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// The tape images use 24x24 frames in a 24x48 atlas. Their handlers are empty, so pressing
		// them sends no message, but they are stored and registered like the others.
		this.imagebutton_image_tape_3s = new ImageButton(this.f_97735_ + 120, this.f_97736_ - 88, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_3s.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape_3s", imagebutton_image_tape_3s);
		this.m_142416_(imagebutton_image_tape_3s);
		this.imagebutton_image_tape_4s = new ImageButton(this.f_97735_ + 8, this.f_97736_ + 48, 24, 24, 0, 0, 24,
				new ResourceLocation("lotw:textures/screens/atlas/imagebutton_image_tape_4s.png"), 24, 48, e -> {
				});
		guistate.put("button:imagebutton_image_tape_4s", imagebutton_image_tape_4s);
		this.m_142416_(imagebutton_image_tape_4s);
	}
}
