// Stand-in for Forge 1.20.1 (host, not the mod): entries to register into a registry when the MOD bus posts the RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<? extends T>, Entry<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>();
		entries.put(object, new Entry<>(name, supplier));
		return object;
	}

	public void register(IEventBus bus) {
		// Fills every entry on each RegisterEvent posted, whatever the registry; Forge fills only
		// on the event for this register's registry.
		bus.addListener(RegisterEvent.class, event -> entries.forEach(this::fill));
	}

	@SuppressWarnings("unchecked")
	private <I extends T> void fill(RegistryObject<I> object, Entry<? extends T> entry) {
		object.value = (I) entry.supplier().get();
		registry.register(new ResourceLocation(modid, entry.name()), object.value);
	}

	private record Entry<I>(String name, Supplier<? extends I> supplier) {
	}
}
