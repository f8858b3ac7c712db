package ralbelia.lotw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import standin.Host;

class LoadTest {
	@Test
	void theHostLoadsTheModAndItsSubscribers() {
		Host host = Host.boot();
		assertInstanceOf(LotwMod.class, host.mod);
		// LotwModKeyMappings is found by its annotation and called on the MOD bus.
		assertEquals(12, host.keyMappings.size());
	}
}
