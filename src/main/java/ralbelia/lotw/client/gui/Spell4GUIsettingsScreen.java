/*
 * Client-side settings screen for a Spell4GUIsettingsMenu that draws a 320x200 book, value labels
 * and a column of green markers fetched from procedures for the player, and nine image buttons.
 * The menu's block position and player are captured once and used by every callback. Each callback
 * sends a Spell4GUIsettingsButtonMessage with its index (0 to 8) to the server and runs
 * handleButtonAction locally with the same arguments. Every marker and label is recomputed on each
 * draw, so a toggle shows up once the procedures report the new state. All buttons are stored in
 * the menu's static guistate map.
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
import ralbelia.lotw.network.Spell4GUIsettingsButtonMessage;
import ralbelia.lotw.procedures.GUIreturnManaProcedure;
import ralbelia.lotw.procedures.GUIreturnPageLeftProcedure;
import ralbelia.lotw.procedures.GUIreturnPageRightProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnDistancingInProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnDistancingOutProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnDistancingSpeedProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnGuardPoseProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnGuardPoseTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnLockReverseTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnLockShootTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnPauseAtMarkTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnPauseBalancingTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnPauseGravityTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnPauseRotationProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnShowOverlayTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnShowTargetArrowTrueProcedure;
import ralbelia.lotw.world.inventory.Spell4GUIsettingsMenu;

public class Spell4GUIsettingsScreen extends AbstractContainerScreen<Spell4GUIsettingsMenu> {
	/**
	 * Static alias of Spell4GUIsettingsMenu.guistate, so all screens of this type and the menu
	 * class share one map for the stored buttons.
	 */
	private final static HashMap<String, Object> guistate = Spell4GUIsettingsMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu at construction; all nine button callbacks put these into their message
	 * and local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_symbol_exit;
	ImageButton imagebutton_icon_home;
	ImageButton imagebutton_symbol_previous;
	ImageButton imagebutton_symbol_next;
	/**
	 * The five 16x16 icon buttons fill one column at x -144 and send indices 4 to 8 in
	 * top-to-bottom order.
	 */
	ImageButton imagebutton_background_icon_2s;
	ImageButton imagebutton_background_icon_2s1;
	ImageButton imagebutton_background_icon_2s2;
	ImageButton imagebutton_background_icon_2s3;
	ImageButton imagebutton_background_icon_2s4;

	public Spell4GUIsettingsScreen(Spell4GUIsettingsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Zeroed, so the first draw in m_7286_ gets zero for the arguments taken from these
		// fields; layout relies on the book image and fixed offsets instead.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("lotw:textures/screens/spell_4_gu_isettings.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white shader colour and default blending are set before any texture and reverted
		// by disableBlend at the end, after the last marker.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The book spans -160..+160 by -104..+96 around f_97735_, f_97736_; every button, marker
		// and label below is placed within or just beside it.
		guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/background_book.png"), this.f_97735_ - 160, this.f_97736_ - 104, 0, 0, 320, 200, 320, 200);
		// Each marker is drawn only while its procedure returns true for the player. The first
		// five sit at x -124, which is the icon column's -144 plus the 16-pixel icon width plus 4.
		// Their y is each icon's top plus 4: for example, -88 becomes -84 for the first icon.
		if (Spell4GUIreturnGuardPoseTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 124, this.f_97736_ - 84, 0, 0, 8, 8, 136, 32);
		}
		// Second icon row: its button starts at -68, so the marker sits at -64.
		if (Spell4GUIreturnLockShootTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 124, this.f_97736_ - 64, 0, 0, 8, 8, 136, 32);
		}
		// Third icon row: button top -48, marker at -44.
		if (Spell4GUIreturnLockReverseTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 124, this.f_97736_ - 44, 0, 0, 8, 8, 136, 32);
		}
		// Fourth icon row: button top -28, marker at -24.
		if (Spell4GUIreturnPauseAtMarkTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 124, this.f_97736_ - 24, 0, 0, 8, 8, 136, 32);
		}
		// Fifth icon row: button top -8, marker at -4.
		if (Spell4GUIreturnPauseBalancingTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 124, this.f_97736_ - 4, 0, 0, 8, 8, 136, 32);
		}
		// The remaining three markers move to x -144 and step 12 pixels (+20, +32, +44), below the
		// icon column; no button on this screen is placed at these spots.
		if (Spell4GUIreturnPauseGravityTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 144, this.f_97736_ + 20, 0, 0, 8, 8, 136, 32);
		}
		if (Spell4GUIreturnShowOverlayTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 144, this.f_97736_ + 32, 0, 0, 8, 8, 136, 32);
		}
		if (Spell4GUIreturnShowTargetArrowTrueProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_text_green.png"), this.f_97735_ - 144, this.f_97736_ + 44, 0, 0, 8, 8, 136, 32);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on f_96541_.f_91074_ and returns true, stopping the
		// superclass from handling it; other keys are passed up.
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
		// All labels are queried afresh on each call. The four distancing and rotation values form
		// a right-hand column at x 8, 16 pixels apart from -84 to -36. The guard pose text at
		// -112, -84 sits on the first icon row, 4 pixels right of that row's marker.
		guiGraphics.m_280056_(this.f_96547_, GUIreturnManaProcedure.execute(entity), -160, -116, -10066330, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageLeftProcedure.execute(entity), -84, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, GUIreturnPageRightProcedure.execute(entity), 68, 88, -3355444, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnGuardPoseProcedure.execute(entity), -112, -84, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnDistancingInProcedure.execute(entity), 8, -84, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnDistancingOutProcedure.execute(entity), 8, -68, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnDistancingSpeedProcedure.execute(entity), 8, -52, -6710887, false);
		guiGraphics.m_280056_(this.f_96547_, Spell4GUIreturnPauseRotationProcedure.execute(entity), 8, -36, -6710887, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Navigation buttons use 8x16 textures holding two stacked 8-pixel frames. Exit at +144,
		// +88 ends at +152, +96, on the book's inner corner.
		imagebutton_symbol_exit = new ImageButton(this.f_97735_ + 144, this.f_97736_ + 88, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_exit.png"), 8, 16, e -> {
			// The click is both sent to the server with index 0 and handled on the client with the
			// same arguments.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(0, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Fixed keys mean a repeat of m_7856_ overwrites each stored button instead of adding
		// entries.
		guistate.put("button:imagebutton_symbol_exit", imagebutton_symbol_exit);
		this.m_142416_(imagebutton_symbol_exit);
		// Home is 20 wide and starts at -172, 12 pixels left of the book edge.
		imagebutton_icon_home = new ImageButton(this.f_97735_ - 172, this.f_97736_ - 96, 20, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_home.png"), 20, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(1, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_icon_home", imagebutton_icon_home);
		this.m_142416_(imagebutton_icon_home);
		// Previous (-160) and next (+152) share the row at -12 and end flush with the book's left
		// and right edges (152 + 8 = 160).
		imagebutton_symbol_previous = new ImageButton(this.f_97735_ - 160, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_previous.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(2, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_previous", imagebutton_symbol_previous);
		this.m_142416_(imagebutton_symbol_previous);
		imagebutton_symbol_next = new ImageButton(this.f_97735_ + 152, this.f_97736_ - 12, 8, 8, 0, 0, 8, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_next.png"), 8, 16, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(3, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_symbol_next", imagebutton_symbol_next);
		this.m_142416_(imagebutton_symbol_next);
		// The icon buttons are 16x16 with 16x32 textures, so the second frame lies 16 pixels below
		// the first. Rows are 20 apart, from -88 down to -8.
		imagebutton_background_icon_2s = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 88, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s.png"), 16, 32, e -> {
			// Index 4 belongs to the top icon; the indices go up by one per row, down to 8 at the
			// bottom.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(4, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_background_icon_2s", imagebutton_background_icon_2s);
		this.m_142416_(imagebutton_background_icon_2s);
		imagebutton_background_icon_2s1 = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 68, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s1.png"), 16, 32, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(5, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_background_icon_2s1", imagebutton_background_icon_2s1);
		this.m_142416_(imagebutton_background_icon_2s1);
		imagebutton_background_icon_2s2 = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 48, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s2.png"), 16, 32, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(6, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_background_icon_2s2", imagebutton_background_icon_2s2);
		this.m_142416_(imagebutton_background_icon_2s2);
		imagebutton_background_icon_2s3 = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 28, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s3.png"), 16, 32, e -> {
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(7, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_background_icon_2s3", imagebutton_background_icon_2s3);
		this.m_142416_(imagebutton_background_icon_2s3);
		// This bottom icon loads the same texture path as the top icon, so the two look alike but
		// send different indices (8 versus 4).
		imagebutton_background_icon_2s4 = new ImageButton(this.f_97735_ - 144, this.f_97736_ - 8, 16, 16, 0, 0, 16, new ResourceLocation("lotw:textures/screens/atlas/imagebutton_background_icon_2s.png"), 16, 32, e -> {
			// The last index on this screen is 8; any handling of it lives in
			// Spell4GUIsettingsButtonMessage.
			LotwMod.PACKET_HANDLER.sendToServer(new Spell4GUIsettingsButtonMessage(8, x, y, z));
			Spell4GUIsettingsButtonMessage.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_background_icon_2s4", imagebutton_background_icon_2s4);
		this.m_142416_(imagebutton_background_icon_2s4);
	}
}
