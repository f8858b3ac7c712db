// Stand-in for Forge 1.20.1 (host, not the mod): hands out the capability key of a type.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getType(), Capability::new);
	}

	/** Host: every capability key handed out. */
	public static List<Capability<?>> all() {
		return new ArrayList<>(CAPABILITIES.values());
	}
}
