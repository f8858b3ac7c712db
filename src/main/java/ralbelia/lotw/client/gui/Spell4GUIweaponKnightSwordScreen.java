/*
 * Client screen for the knight sword page of the spell book. It reads position and player from its
 * menu, centres its origin on the screen, draws the book background with mana, page numbers and a
 * knight sword count, and adds five image buttons. Each press sends the button's index (0 to 4)
 * and the position to the server and also calls that message's handler on the client. Buttons are
 * mirrored into the menu's static guistate map under "button:" keys.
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
import ralbelia.lotw.network.Spell4GUIweaponKnightSwordButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnKnightSwordCountProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIweaponKnightSwordMenu;

public class Spell4GUIweaponKnightSwordScreen extends AbstractContainerScreen<Spell4GUIweaponKnightSwordMenu> {
	/**
	 * Shared static state: writes from this screen are seen by the menu class and by any later
	 * instance, which overwrites the same keys.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIweaponKnightSwordMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	ImageButton imagebutton_symbol_add;

	public Spell4GUIweaponKnightSwordScreen(Spell4GUIweaponKnightSwordMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With width and height 0 the base class centres leftPos and topPos on the screen, e.g. a
		// 480x270 window gives an origin at (240, 135).
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_iweapon_knight_sword.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background, then contents, then tooltips: reordering would hide tooltips under widgets.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is enabled only for the two texture draws and disabled before returning, so
		// later rendering starts from the usual state.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is Escape in GLFW; handling it here closes the container via the player and
		// stops the base class from processing it too.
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
		// Drawn in coordinates already shifted to the centred origin; mana goes above the book
		// (-116 is above -104) and the page numbers sit at y 88.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		// The knight sword count at (-132, 64) lines up with the add button's x of -132 and starts
		// 4 px below it (52 + 8 = 60).
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnKnightSwordCountProcedure.execute(entity), -132, 64, -6710887, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// 8x8 button over an 8x16 texture: the top half normally, the lower half (yDiff 8) on
		// hover. Sending to the server precedes the local handler call.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponKnightSwordButtonMessage(0, x, y, z));
			Spell4GUIweaponKnightSwordButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// Home is 20 px wide and placed left of the book's left edge (-172 versus -160).
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponKnightSwordButtonMessage(1, x, y, z));
			Spell4GUIweaponKnightSwordButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponKnightSwordButtonMessage(2, x, y, z));
			Spell4GUIweaponKnightSwordButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponKnightSwordButtonMessage(3, x, y, z));
			Spell4GUIweaponKnightSwordButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// Index 4, the add button, sits on the left page just above the count line.
		imagebutton_symbol_add = new ImageButton(this.f_97735_ - 132, this.f_97736_ + 52, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_add.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIweaponKnightSwordButtonMessage(4, x, y, z));
			Spell4GUIweaponKnightSwordButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_add", imagebutton_symbol_add);
		this.m_142416_(imagebutton_symbol_add);
	}
}
