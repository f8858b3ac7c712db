/*
 * Drives the user book through a booted Host. Each test sets the player's book_page, gives and
 * uses lotw:user_book, then clicks named buttons and checks the PlayerVariables, the server
 * player's open menu, the client screen and the issued commands. Host.boot() runs in a field
 * initializer, and JUnit Jupiter by default builds a new instance per test, so each test starts
 * from its own Host.
 */
package ralbelia.lotw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.world.entity.item.ItemEntity;

import ralbelia.lotw.client.gui.AlternativeKeyboardGUI2Screen;
import ralbelia.lotw.client.gui.DescriptionGUI2Screen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUse2Screen;
import ralbelia.lotw.client.gui.Spell4GUIhowToUseScreen;
import ralbelia.lotw.network.LotwModVariables.PlayerVariables;
import ralbelia.lotw.world.inventory.FromCreatorGUIMenu;
import ralbelia.lotw.world.inventory.MenuGUIMenu;
import standin.Host;

class BookTest {
	private final Host host = Host.boot();

	/**
	 * Fetched again on every call instead of being held in a field.
	 */
	private PlayerVariables vars() {
		return host.vars(true);
	}

	/** The player last read the given page, then uses the book. */
	private void open(double page) {
		vars().book_page = page;
		// The page is synced to the server player before the book is used, so the book opens on
		// that page; for example open(29) lands on AlternativeKeyboardGUI2Screen.
		vars().syncPlayerVariables(host.serverPlayer);
		host.give("lotw:user_book");
		host.use();
	}

	@Test
	void usingTheBookOpensPageOne() {
		host.give("lotw:user_book");
		host.use();
		assertInstanceOf(FromCreatorGUIMenu.class, host.serverPlayer.f_36096_);
		assertEquals(1, vars().book_page);
	}

	@Test
	void nextTurnsToPageSevenShowingItsNumbersAndTheMana() {
		open(5);
		// From page 5, next shows the page-seven screen, and its drawn strings must include both
		// page numbers and the charge and mana line.
		host.click("imagebutton_symbol_next");
		assertInstanceOf(DescriptionGUI2Screen.class, host.screen());
		List<String> drawn = host.drawScreen();
		assertTrue(drawn.containsAll(List.of("7", "8", "Charge 0/60 | Mana 0/100")), drawn::toString);
	}

	@Test
	void howToUsePagesSendNextAndPreviousUnderTheirOwnIds() {
		open(51);
		host.click("imagebutton_symbol_next");
		assertInstanceOf(Spell4GUIhowToUse2Screen.class, host.screen());
		host.click("imagebutton_symbol_previous");
		assertInstanceOf(Spell4GUIhowToUseScreen.class, host.screen());
		// Next then previous must bring book_page back to 51, so the how-to-use pages restore the
		// page they left.
		assertEquals(51, vars().book_page);
	}

	@Test
	void previousNeverGoesBelowPageOne() {
		open(1);
		host.click("imagebutton_symbol_previous");
		assertEquals(1, vars().book_page);
		assertInstanceOf(FromCreatorGUIMenu.class, host.serverPlayer.f_36096_);
	}

	@Test
	void homeOpensTheMenuPage() {
		open(5);
		host.click("imagebutton_icon_home");
		assertEquals(3, vars().book_page);
		assertInstanceOf(MenuGUIMenu.class, host.serverPlayer.f_36096_);
	}

	@Test
	void exitAndEscapeCloseTheBook() {
		open(5);
		host.click("imagebutton_symbol_exit");
		assertNull(host.screen());
		assertNull(host.serverPlayer.f_36096_);
		open(5);
		// 256 is GLFW's escape key code; escape must close both the screen and the server menu,
		// just as the exit button does.
		host.press(256);
		assertNull(host.screen());
		assertNull(host.serverPlayer.f_36096_);
	}

	@Test
	void keyboardTypesDeletesSwapsWithASlotAndClears() {
		open(29);
		assertInstanceOf(AlternativeKeyboardGUI2Screen.class, host.screen());
		for (String key : List.of("button_a", "button_b", "button_c", "button_1"))
			host.click(key);
		assertEquals("abc1", vars().alternative_keyboard);
		// button_empty removes the last character, so abc1 becomes abc.
		host.click("button_empty");
		assertEquals("abc", vars().alternative_keyboard);
		// The first add1 moves abc into alternative_keyboard_save2, empties the input, and the
		// saved text is then drawn on screen.
		host.click("imagebutton_symbol_add1");
		assertEquals("", vars().alternative_keyboard);
		assertEquals("abc", vars().alternative_keyboard_save2);
		assertTrue(host.drawScreen().contains("abc"));
		host.click("imagebutton_symbol_add1");
		host.click("button_r1");
		assertEquals("", vars().alternative_keyboard);
		assertEquals("", vars().alternative_keyboard_save2);
	}

	@ParameterizedTest
	@CsvSource({"67, lantern", "65, shield"})
	void weaponPageActivatesRemovesAndUpgrades(int page, String weapon) throws Exception {
		open(page);
		ItemEntity dropped = host.drop("minecraft:" + weapon, 2);
		String id = host.serverPlayer.m_20149_();
		// With 20 mana, one upgrade raises count_max to 1; add then takes one of the two dropped
		// items, leaving a stack of 1, and summons a single armor stand tagged <player
		// uuid>-spell4_<weapon>.
		vars().mana = 20;
		host.click("imagebutton_symbol_upgrade");
		host.click("imagebutton_symbol_add");
		assertEquals(1, weaponVar(weapon, "count_max"));
		assertEquals(1, weaponVar(weapon, "count"));
		assertEquals(1, dropped.m_32055_().m_41613_());
		List<String> summons = host.commands().stream().filter(c -> c.startsWith("summon armor_stand")).toList();
		assertEquals(1, summons.size());
		assertTrue(summons.get(0).contains("\"" + id + "-spell4_" + weapon + "\""), summons::toString);
		// Remove must issue exactly these two commands in order: drop the weapon back at the
		// tagged entity, then kill that entity.
		host.click("imagebutton_symbol_remove");
		assertEquals(0, weaponVar(weapon, "count"));
		assertEquals(List.of("execute at @e[tag=" + id + "-spell4_" + weapon + "] run summon item ~ ~ ~ {Item:{id:\"minecraft:" + weapon + "\",Count:1b}}",
				"kill @e[tag=" + id + "-spell4_" + weapon + "]"), host.commands());
		// With 19 mana neither upgrade button changes level, count_max or mana, so the cost that
		// 20 met lies above 19.
		vars().mana = 19;
		host.click("imagebutton_symbol_upgrade2");
		host.click("imagebutton_symbol_upgrade");
		assertEquals(0, weaponVar(weapon, "level"));
		assertEquals(1, weaponVar(weapon, "count_max"));
		assertEquals(19, vars().mana);
	}

	private double weaponVar(String weapon, String name) throws ReflectiveOperationException {
		// Reads a field such as spell4_weapon_lantern_count_max by reflection, so a renamed field
		// fails with NoSuchFieldException when the test runs, not when it compiles.
		return PlayerVariables.class.getField("spell4_weapon_" + weapon + "_" + name).getDouble(vars());
	}
}
