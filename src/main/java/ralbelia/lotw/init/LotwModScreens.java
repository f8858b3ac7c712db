/*
 * Pairs every menu type of the mod with the constructor of its client screen class through
 * MenuScreens, so that a menu opened for a player can be shown with the right screen. The menu
 * types come from LotwModMenus and must already be registered, since get() is called on each. All
 * pairs are added inside one queued task during client setup. They fall into families:
 * description, history, alternative keyboard, spell 4 pages and weapons, menu, agreement and laws
 * pages, ally lists, and personal weapon and skill pages.
 */
package ralbelia.lotw.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import ralbelia.lotw.client.gui.AlternativeKeyboardGUIScreen;
import ralbelia.lotw.client.gui.AlternativeKeyboardGUI2Screen;
import ralbelia.lotw.client.gui.DescriptionGUIScreen;
import ralbelia.lotw.client.gui.DescriptionGUI2Screen;
import ralbelia.lotw.client.gui.HistoryGUIScreen;
import ralbelia.lotw.client.gui.HistoryGUI3Screen;
import ralbelia.lotw.client.gui.HistoryGUI4Screen;
import ralbelia.lotw.client.gui.HistoryGUI5Screen;
import ralbelia.lotw.client.gui.HistoryGUI6Screen;
import ralbelia.lotw.client.gui.HistoryGUI7Screen;
import ralbelia.lotw.client.gui.Spell4GUIhistoryScreen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUseScreen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUse2Screen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUse3Screen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUse4Screen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUse5Screen;
import ralbelia.lotw.client.gui.Spell4GUIweaponLanternScreen;
import ralbelia.lotw.client.gui.Spell4GUIweaponShieldScreen;
import ralbelia.lotw.client.gui.FromCreatorGUIScreen;
import ralbelia.lotw.client.gui.MenuGUIScreen;
import ralbelia.lotw.client.gui.HistoryGUI2Screen;
import ralbelia.lotw.client.gui.AgreementGUIScreen;
import ralbelia.lotw.client.gui.LawsOfMagicGUIScreen;
import ralbelia.lotw.client.gui.AllyListGUIScreen;
import ralbelia.lotw.client.gui.AllyListGUI2Screen;
import ralbelia.lotw.client.gui.AdvanceSpellGUIScreen;
import ralbelia.lotw.client.gui.Spell4GUIScreen;
import ralbelia.lotw.client.gui.Spell4GUIdetailsScreen;
import ralbelia.lotw.client.gui.Spell4GUIsettingsScreen;
import ralbelia.lotw.client.gui.Spell4GUIweaponSwordScreen;
import ralbelia.lotw.client.gui.Spell4GUIweaponBowScreen;
import ralbelia.lotw.client.gui.Spell4GUIweaponAnchorScreen;
import ralbelia.lotw.client.gui.Spell4GUIweaponKnightSwordScreen;
import ralbelia.lotw.client.gui.PersonalWeaponGUIScreen;
import ralbelia.lotw.client.gui.PersonalWeaponGUI2Screen;
import ralbelia.lotw.client.gui.PersonalSkillGUIScreen;
import ralbelia.lotw.client.gui.PersonalSkillGUI2Screen;

/**
 * Subscribed on the mod bus for the client distribution only, because every class it names below
 * is a client screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LotwModScreens {
	/**
	 * Client setup runs after the registry events, which is why the menu type holders read here
	 * already have values.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup events may run alongside other mods' setup work; enqueueWork runs this block later
		// on the main thread so the screen table is filled from one thread.
		event.enqueueWork(() -> {
			// Each call adds one entry keyed by its menu type. Registering the same menu type
			// twice is rejected, so a new page needs its own menu constant and its own line here.
			MenuScreens.m_96206_(LotwModMenus.DESCRIPTION_GUI.get(), DescriptionGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.DESCRIPTION_GUI_2.get(), DescriptionGUI2Screen::new);
			// History pages 1 and 3 to 7 are grouped here, and page 2 is added further down next
			// to the menu screen. The order has no effect because each entry is independent.
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI.get(), HistoryGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI_3.get(), HistoryGUI3Screen::new);
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI_4.get(), HistoryGUI4Screen::new);
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI_5.get(), HistoryGUI5Screen::new);
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI_6.get(), HistoryGUI6Screen::new);
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI_7.get(), HistoryGUI7Screen::new);
			MenuScreens.m_96206_(LotwModMenus.ALTERNATIVE_KEYBOARD_GUI.get(), AlternativeKeyboardGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.ALTERNATIVE_KEYBOARD_GUI_2.get(), AlternativeKeyboardGUI2Screen::new);
			// From here the constant names are split differently from the class names; for
			// example, SPELL_4_GU_IHISTORY pairs with Spell4GUIhistoryScreen. Match them by the
			// text after GUI when adding a page.
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IHISTORY.get(), Spell4GUIhistoryScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IHOW_TO_USE.get(), Spell4GUIhowToUseScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IHOW_TO_USE_2.get(), Spell4GUIhowToUse2Screen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IHOW_TO_USE_3.get(), Spell4GUIhowToUse3Screen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IHOW_TO_USE_4.get(), Spell4GUIhowToUse4Screen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IHOW_TO_USE_5.get(), Spell4GUIhowToUse5Screen::new);
			// Shield and lantern are the first two spell 4 weapon pages; sword, bow, anchor and
			// knight sword are paired further down.
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IWEAPON_SHIELD.get(), Spell4GUIweaponShieldScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IWEAPON_LANTERN.get(), Spell4GUIweaponLanternScreen::new);
			MenuScreens.m_96206_(LotwModMenus.FROM_CREATOR_GUI.get(), FromCreatorGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.MENU_GUI.get(), MenuGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.HISTORY_GUI_2.get(), HistoryGUI2Screen::new);
			MenuScreens.m_96206_(LotwModMenus.AGREEMENT_GUI.get(), AgreementGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.LAWS_OF_MAGIC_GUI.get(), LawsOfMagicGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.ALLY_LIST_GUI.get(), AllyListGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.ALLY_LIST_GUI_2.get(), AllyListGUI2Screen::new);
			MenuScreens.m_96206_(LotwModMenus.ADVANCE_SPELL_GUI.get(), AdvanceSpellGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GUI.get(), Spell4GUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IDETAILS.get(), Spell4GUIdetailsScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_ISETTINGS.get(), Spell4GUIsettingsScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IWEAPON_SWORD.get(), Spell4GUIweaponSwordScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IWEAPON_BOW.get(), Spell4GUIweaponBowScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IWEAPON_ANCHOR.get(), Spell4GUIweaponAnchorScreen::new);
			MenuScreens.m_96206_(LotwModMenus.SPELL_4_GU_IWEAPON_KNIGHT_SWORD.get(), Spell4GUIweaponKnightSwordScreen::new);
			// Personal weapon and personal skill pages each come in two screens, with the second
			// of each pair bound to its own _2 menu type.
			MenuScreens.m_96206_(LotwModMenus.PERSONAL_WEAPON_GUI.get(), PersonalWeaponGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.PERSONAL_WEAPON_GUI_2.get(), PersonalWeaponGUI2Screen::new);
			MenuScreens.m_96206_(LotwModMenus.PERSONAL_SKILL_GUI.get(), PersonalSkillGUIScreen::new);
			MenuScreens.m_96206_(LotwModMenus.PERSONAL_SKILL_GUI_2.get(), PersonalSkillGUI2Screen::new);
		});
	}
}
