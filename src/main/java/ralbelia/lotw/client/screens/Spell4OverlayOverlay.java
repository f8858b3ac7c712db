/*
 * Draws a HUD overlay each frame before the vanilla GUI. If a gate procedure allows it, it shows a
 * 16 px icon for the selected weapon type, a 16 px icon for the firing mode, up to four 8 px flag
 * symbols and a distance text, each chosen by a boolean procedure run on the local player. Nothing
 * is cached, so every procedure runs again every frame, and blending is set up once around all the
 * draws.
 */
package ralbelia.lotw.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ralbelia.lotw.procedures.Spell4GUIreturnConstantTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnDistanceProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnHomingTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnLockTargetTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnModeAutoProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnModeAutoSingleProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnModeMultipleProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnModeSingleProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnReverseTrueProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeAllProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeAnchorProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeBowProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeKnightSwordProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeLanternProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeNotOffProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeShieldProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeSwordProcedure;
import ralbelia.lotw.procedures.Spell4GUIreturnTypeUnselectedProcedure;

/**
 * The annotation registers the static handler on the Forge event bus only on the physical client,
 * where this HUD event is fired.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class Spell4OverlayOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The client's local player is fetched anew each frame and handed as is to every procedure
		// below.
		Player entity = Minecraft.m_91087_().f_91074_;
		GuiGraphics guiGraphics = event.getGuiGraphics();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// When this gate returns false, only the blend setup and teardown happen.
		if (Spell4GUIreturnTypeNotOffProcedure.execute(entity)) {
			// All eight type icons share position (4, 4) and draw the top 16x16 half of a 16x32
			// texture; if more than one check returns true, the one drawn later covers the earlier
			// ones, so this order sets priority.
			if (Spell4GUIreturnTypeUnselectedProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_nothing.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeAllProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_all.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeSwordProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_sword_manipulation.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeShieldProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_shield_manipulation.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeLanternProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_lantern_manipulation.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeBowProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_bow_manipulation.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeAnchorProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_anchor_manipulation.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnTypeKnightSwordProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_spell_knight_sword_manipulation.png"), 4, 4, 0, 0, 16, 16, 16, 32);
			}
			// Mode icons share (22, 4), 2 px right of the type icon's right edge at 20, with the
			// same overlap rule.
			if (Spell4GUIreturnModeMultipleProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_multiple.png"), 22, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnModeSingleProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_single.png"), 22, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnModeAutoSingleProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_auto_single.png"), 22, 4, 0, 0, 16, 16, 16, 32);
			}
			if (Spell4GUIreturnModeAutoProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_icon_shoot_mode_auto.png"), 22, 4, 0, 0, 16, 16, 16, 32);
			}
			// Flag symbols are 8x8 halves of 8x16 textures spaced 10 px apart from x 40 to 70, at
			// y 8 so they are centred against the 16 px icons (4 + 16 / 2 - 8 / 2 = 8). Each has
			// its own slot, so any combination can show at once.
			if (Spell4GUIreturnLockTargetTrueProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_lock_target_2s.png"), 40, 8, 0, 0, 8, 8, 8, 16);
			}
			if (Spell4GUIreturnReverseTrueProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_reverse_2s.png"), 50, 8, 0, 0, 8, 8, 8, 16);
			}
			if (Spell4GUIreturnConstantTrueProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_constant_2s.png"), 60, 8, 0, 0, 8, 8, 8, 16);
			}
			if (Spell4GUIreturnHomingTrueProcedure.execute(entity)) {
				guiGraphics.m_280163_(new ResourceLocation("lotw:textures/screens/atlas/imagebutton_symbol_homing_2s.png"), 70, 8, 0, 0, 8, 8, 8, 16);
			}
			// Distance text goes at (4, 24), just under the icons that end at y 20, in opaque
			// white (-1 is 0xFFFFFFFF) and without shadow.
			guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, Spell4GUIreturnDistanceProcedure.execute(entity), 4, 24, -1, false);
		}
		// Disabling blend here keeps the state from leaking into the vanilla HUD that renders
		// after this Pre event.
		RenderSystem.disableBlend();
	}
}
