/*
 * Opens the book screens through the test host and checks what they draw and what their buttons
 * change. Each test gets a fresh host holding the user book; open sets page and mana on the server
 * copy, syncs it and uses the book.
 */
package ralbelia.lotw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ralbelia.lotw.network.LotwModVariables.PlayerVariables;
import standin.Host;

class PagesTest {
	static final String GREEN = "image:textures/screens/atlas/imagebutton_background_text_green.png";
	static final String RED = "image:textures/screens/atlas/imagebutton_background_text_red.png";
	Host host;
	PlayerVariables vars;

	@BeforeEach
	void boot() {
		host = Host.boot();
		host.give("lotw:user_book");
		vars = host.vars(true);
	}

	/** Uses the book left open at a page, with some mana. */
	void open(int page, double mana) {
		vars.book_page = page;
		vars.mana = mana;
		vars.syncPlayerVariables(host.serverPlayer);
		host.use();
	}

	int count(String drawn) {
		return Collections.frequency(host.drawScreen(), drawn);
	}

	@Test
	void nextWalksEveryPageWithItsScreenAndPageNumbers() {
		host.use();
		// Each screen shows two pages, so 37 screens cover pages 1 to 74; the first needs no
		// click, and each screen's class is named after its title.
		for (int page = 1; page <= 73; page += 2) {
			if (page > 1)
				host.click("imagebutton_symbol_next");
			assertEquals(host.screen().m_96636_().getString() + "Screen", host.screen().getClass().getSimpleName());
			assertTrue(host.drawScreen().containsAll(List.of("" + page, "" + (page + 1))), "page " + page);
		}
	}

	@Test
	void settingsTogglesFlipTheirVariableAndIndicator() throws Exception {
		open(61, 0);
		String[] fields = {"spell4_guard_pose", "spell4_lock_shoot", "spell4_lock_reverse", "spell4_pause_at_mark", "spell4_pause_balancing"};
		int shown = count(GREEN);
		for (int i = 0; i < fields.length; i++) {
			// Buttons 2s, then 2s1 to 2s4, pair with the five fields in order; the fields are read
			// by reflection, so they must stay public booleans.
			String button = "imagebutton_background_icon_2s" + (i == 0 ? "" : i);
			host.click(button);
			assertTrue(PlayerVariables.class.getField(fields[i]).getBoolean(vars), fields[i]);
			assertEquals(shown + 1, count(GREEN), fields[i]);
			host.click(button);
			assertFalse(PlayerVariables.class.getField(fields[i]).getBoolean(vars), fields[i]);
			assertEquals(shown, count(GREEN), fields[i]);
		}
	}

	@Test
	void personalWeaponSetTakesTheOffHandItemAndResetClearsIt() {
		// Add copies the off-hand item into the personal weapon, showing its id and name; remove
		// clears it back to two No Required labels.
		host.offhand("minecraft:diamond_sword");
		open(35, 0);
		host.click("imagebutton_symbol_add");
		assertTrue(host.drawScreen().containsAll(List.of("minecraft:diamond_sword", "Diamond Sword")));
		host.click("imagebutton_symbol_remove");
		assertEquals(2, count("No Required"));
	}

	@Test
	void personalWeaponPoseXWrapsAndPosZLowers() {
		vars.personal_weapon_pose_x = 355;
		vars.personal_weapon_pos_x = 1.05;
		vars.personal_weapon_pose_y = 45.05;
		open(37, 0);
		assertTrue(host.drawScreen().containsAll(List.of("1.05", "45.05")));
		host.commands();
		host.click("imagebutton_symbol_add");
		// 355 plus one add step gives 0, so the angle wraps; the pose command sends the new angles
		// as floats.
		assertEquals(0, vars.personal_weapon_pose_x);
		assertTrue(host.commands().contains("data modify entity @e[name=" + vars.id + "-personal_weapon_display,limit=1] Pose.RightArm set value [0.0f,45.05f,0.0f]"));
		host.click("imagebutton_symbol_remove3");
		assertEquals(-0.25, vars.personal_weapon_pos_z);
	}

	@Test
	void theMissingPersonUnlocksFor60ManaThenSelectsAndUpgrades() {
		// 59 mana is one short of the 60 cost, so nothing unlocks and four red indicators stay. At
		// 100, unlocking leaves 40 and one indicator turns, the next click selects level 1, and
		// the upgrade costs 20, leaving 20.
		open(39, 59);
		host.click("imagebutton_background_icon_2s");
		assertFalse(vars.personal_skill_skill_the_missing_person);
		assertEquals(4, count(RED));
		vars.mana = 100;
		host.click("imagebutton_background_icon_2s");
		assertTrue(vars.personal_skill_skill_the_missing_person);
		assertEquals(40, vars.mana);
		assertEquals(3, count(RED));
		host.click("imagebutton_background_icon_2s");
		assertEquals("The Missing Person", vars.personal_skill);
		assertEquals(1, vars.personal_skill_level);
		host.click("imagebutton_symbol_next");
		host.click("imagebutton_symbol_upgrade");
		assertEquals(20, vars.mana);
		assertEquals(2, vars.personal_skill_level);
	}

	@Test
	void anchorAndKnightSwordActivatePay60AndRaiseTheirMaximum() {
		// Each activation costs 60: 130 to 70 for the anchor, then 70 to 10 for the knight's sword
		// on the next screen.
		open(71, 130);
		host.click("imagebutton_symbol_add");
		assertEquals(70, vars.mana);
		assertEquals(1, vars.spell4_weapon_anchor_count_max);
		host.click("imagebutton_symbol_next");
		host.click("imagebutton_symbol_add");
		assertEquals(10, vars.mana);
		assertEquals(1, vars.spell4_weapon_knight_sword_count_max);
		assertTrue(host.drawScreen().contains("1 (0 Showing)"));
	}

	@Test
	void swordAndBowPagesDrawTheirStatus() {
		vars.spell4_weapon_sword_level = 1;
		vars.spell4_weapon_bow_level = 2;
		open(63, 0);
		// Status reads current > next: sword level 1 shows 5s > 10s, bow level 2 shows 10 > 15.
		assertTrue(host.drawScreen().contains("5s > 10s"));
		open(69, 0);
		assertTrue(host.drawScreen().contains("10 > 15"));
	}

	@Test
	void overlayDrawsTypeModeFlagsAndDistanceOnlyWhileTheSpellIsOn() {
		assertEquals(List.of(), host.drawHud());
		for (int key : new int[] {258, 49, 50, 90, 88, 67}) {
			host.press(key);
			host.release(key);
		}
		host.press(341);
		String atlas = "image:textures/screens/atlas/imagebutton_";
		// HUD order is type, mode, then lock target, reverse, constant and homing icons, then the
		// distance; turning the spell off empties it.
		assertEquals(List.of(atlas + "icon_all.png", atlas + "icon_shoot_mode_single.png", atlas + "symbol_lock_target_2s.png", atlas + "symbol_reverse_2s.png",
				atlas + "symbol_constant_2s.png", atlas + "symbol_homing_2s.png", "0"), host.drawHud());
		host.release(341);
		host.press(258);
		host.release(258);
		assertEquals(List.of(), host.drawHud());
	}
}
