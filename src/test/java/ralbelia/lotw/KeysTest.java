/*
 * Drives the mod's key handling through the test host: taps press and release a key, held keys
 * span host ticks, and each test then checks the server copy of PlayerVariables, sometimes the
 * client copy, and the command strings host.commands() returns.
 */
package ralbelia.lotw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralbelia.lotw.network.LotwModVariables.PlayerVariables;
import standin.Host;

class KeysTest {
	/**
	 * JUnit Jupiter makes a new instance per test method by default, so each test boots its own
	 * host.
	 */
	private final Host host = Host.boot();
	private final PlayerVariables vars = host.vars(true);

	private void tap(int key) {
		host.press(key);
		host.release(key);
	}

	@Test
	void activateTypeAndModeCycle() {
		tap(49);
		assertEquals("Off", vars.spell4_type);
		tap(258);
		assertEquals("Unselected", vars.spell4_type);
		assertEquals("tag=<ID>-spell4_unselected", vars.spell4_type_tag);
		// Eight taps of 49 end on Unselected again, so the type cycle wraps; the tags keep the
		// literal <ID> text.
		String[][] cycle = {{"All", "tag=<ID>-spell4"}, {"Sword", "tag=<ID>-spell4_sword"}, {"Shield", "tag=<ID>-spell4_shield"}, {"Lantern", "tag=<ID>-spell4_lantern"},
				{"Bow", "tag=<ID>-spell4_bow"}, {"Anchor", "tag=<ID>-spell4_anchor"}, {"Knight's Sword", "tag=<ID>-spell4_knight_sword"},
				{"Unselected", "tag=<ID>-spell4_unselected"}};
		for (String[] step : cycle) {
			tap(49);
			assertEquals(step[0], vars.spell4_type);
			assertEquals(step[1], vars.spell4_type_tag);
		}
		// The client copy agrees, so the change reaches both sides.
		assertEquals("Unselected", host.<PlayerVariables>vars(false).spell4_type);
		tap(258);
		assertEquals("Off", vars.spell4_type);
		assertEquals("tag=<ID>-spell4_off", vars.spell4_type_tag);
		for (String mode : new String[] {"Single Shot", "Auto Single Shot", "Auto Shot", "Multiple Shot"}) {
			tap(50);
			assertEquals(mode, vars.spell4_mode);
		}
	}

	@Test
	void distanceMovesOncePerCountedTickWhileHeld() {
		tap(258);
		host.press(52);
		// Five held ticks give 5; the three ticks after release must not move it, and two held
		// ticks of 51 then take it to 3.
		host.tick(5);
		host.release(52);
		host.tick(3);
		assertEquals(5, vars.spell4_distance);
		host.press(51);
		host.tick(2);
		host.release(51);
		host.tick(3);
		assertEquals(3, vars.spell4_distance);
	}

	@Test
	void constantHomingAndLockTargetToggle() {
		tap(88);
		tap(67);
		assertTrue(vars.spell4_constant);
		assertTrue(vars.spell4_homing);
		tap(88);
		tap(67);
		assertFalse(vars.spell4_constant);
		assertFalse(vars.spell4_homing);
		// Read and thrown away so the exact lists below hold only what each tap of 90 records.
		host.commands();
		tap(90);
		assertTrue(vars.spell4_lock_target);
		assertEquals(List.of("execute at @e[name=" + vars.id + "-spell4_target] run tag @e[tag=!" + vars.id + ",tag=!" + vars.id + "-user,limit=1,sort=nearest] add "
				+ vars.id + "-spell4_target"), host.commands());
		tap(90);
		assertFalse(vars.spell4_lock_target);
		assertEquals(List.of("tag @e remove " + vars.id + "-spell4_target"), host.commands());
	}

	@Test
	void reverseHoldsOrTogglesAndReachesTheMainKey() {
		// Without the lock, 341 acts only while held.
		host.press(341);
		assertTrue(vars.spell4_reverse);
		assertTrue(vars.main_key);
		host.release(341);
		assertFalse(vars.spell4_reverse);
		assertFalse(vars.main_key);
		// With the lock set on both copies, each tap flips reverse and main_key stays false.
		vars.spell4_lock_reverse = true;
		host.<PlayerVariables>vars(false).spell4_lock_reverse = true;
		tap(341);
		assertTrue(vars.spell4_reverse);
		assertFalse(vars.main_key);
		tap(341);
		assertFalse(vars.spell4_reverse);
	}

	@Test
	void singleShotRunsTheShootCommandAndReleaseDisarms() {
		// Spell on, first type (All), first mode (Single Shot).
		tap(258);
		tap(49);
		tap(50);
		host.commands();
		host.press(340);
		assertTrue(vars.spell4_shoot);
		List<String> commands = host.commands();
		assertEquals("LOTW event spell4 shoot_nearest", commands.get(0));
		assertTrue(commands.get(1).startsWith("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e[tag=" + vars.id + "-spell4,tag=!" + vars.id + "-spell4_shoot"));
		assertTrue(commands.get(1).endsWith("run particle minecraft:flash ~ ~1 ~ 0.25 0.25 0.25 0.01 1 force"));
		assertTrue(commands.get(3).startsWith("execute positioned ~ ~1.5 ~ positioned ^ ^ ^1 unless entity @e[tag=" + vars.id + "-spell4,"));
		assertTrue(commands.get(3).contains("run playsound minecraft:item.trident.thunder"));
		assertEquals(9, commands.size());
		host.tick(1);
		assertTrue(host.commands().contains("execute as @e[tag=" + vars.id + "-spell4,tag=" + vars.id + "-spell4_shoot,tag=!" + vars.id + "-spell4_hit] at @s run tp @s ^ ^ ^1"));
		// Release pulls unhit spell entities back one block toward a target within 3 blocks and
		// clears the shoot tag, so the next tick records no forward move.
		host.release(340);
		assertFalse(vars.spell4_shoot);
		assertEquals(List.of("execute as @e[name=" + vars.id + "-spell4,tag=!" + vars.id + "-spell4_hit] at @s run tp @s ^ ^ ^-1 facing entity @e[name=" + vars.id
				+ "-spell4_target,limit=1,distance=..3]", "tag @e remove " + vars.id + "-spell4_shoot"), host.commands());
		host.tick(1);
		assertFalse(host.commands().stream().anyMatch(command -> command.endsWith("run tp @s ^ ^ ^1")));
	}

	@Test
	void chatCommandReachesShootNearest() {
		// A slash chat line reaches the same event that key 340 records first, giving the same
		// nine commands.
		host.say("/LOTW event spell4 shoot_nearest");
		List<String> commands = host.commands();
		assertEquals(9, commands.size());
		assertTrue(commands.get(8).endsWith("limit=1,sort=nearest] at @s run tag @s add " + vars.id + "-spell4_shoot"));
	}
}
