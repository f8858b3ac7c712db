/*
 * Checks the per-player loop through the test host: the id given on join, mana regeneration over
 * counted seconds, and the spell commands run each tick and each counted second.
 */
package ralbelia.lotw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralbelia.lotw.network.LotwModVariables.PlayerVariables;
import standin.Host;

class LoopTest {
	@Test
	void aNewPlayerGetsItsUuidAsIdOnBothSides() {
		Host host = Host.boot();
		PlayerVariables server = host.vars(true), client = host.vars(false);
		// The client copy gets the same id as the server.
		assertEquals(host.serverPlayer.m_20149_(), server.id);
		assertEquals(server.id, client.id);
	}

	@Test
	void manaRegeneratesOnePointForSixtyOneChargesUpToTheMaximum() {
		Host host = Host.boot();
		PlayerVariables server = host.vars(true), client = host.vars(false);
		// A counted second is 21 ticks; charge climbs 0..60, the 61st second resets the minute, the
		// next one turns the charge into a point.
		host.tick(21 * 61);
		assertEquals(60, client.mana_charge);
		assertEquals(0, client.mana);
		host.tick(21);
		// One more counted second turns the full charge into a point: charge 60 back to 0, mana 0
		// to 1.
		assertEquals(0, client.mana_charge);
		assertEquals(1, client.mana);
		server.mana = server.mana_max;
		server.mana_charge = 60;
		// At the maximum, two more seconds add no mana and leave the charge held at 60.
		host.tick(21 * 2);
		assertEquals(server.mana_max, client.mana);
		assertEquals(60, client.mana_charge);
	}

	@Test
	void theSpellLoopRunsItsCommandsWithThePlayersId() {
		Host host = Host.boot();
		String id = ((PlayerVariables) host.vars(true)).id;
		host.commands();
		// One tick runs the per-tick commands with the id filled in and summons nothing.
		host.tick(1);
		List<String> tick = host.commands();
		assertTrue(tick.contains("execute as @e[tag=" + id + "-spell4_sword] at @s run data merge entity @s {Pose:{RightArm:[-100f,270f,0f]}}"), tick::toString);
		assertTrue(tick.stream().noneMatch(c -> c.contains("<ID>") || c.contains("summon")));
		// Twenty more ticks complete the first counted second, which adds the marker summon and
		// the -user tag.
		host.tick(20);
		List<String> second = host.commands();
		assertTrue(second.contains("execute unless entity @e[name=" + id + "-spell4_target] run summon armor_stand ~ ~ ~ {Tags:[\"LOTW\",\"" + id
				+ "\"],Invisible:1b,Marker:1b,NoGravity:1b,CustomName:'{\"text\":\"" + id + "-spell4_target\"}'}"), second::toString);
		assertTrue(second.contains("tag @s add " + id + "-user"));
		assertFalse(second.stream().anyMatch(c -> c.contains("<ID>")));
	}
}
