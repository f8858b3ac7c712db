// Stand-in for Forge 1.20.1 (host, not the mod): posted on the MOD bus when the registries are filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
