// Stand-in host (not the mod): plays Minecraft's and Forge's part. It loads the mod as Forge does, runs
// one server level with a ServerPlayer and one client level with a LocalPlayer for the same player, ticks,
// carries the network messages in the order sent, routes keys, opens screens and records what they draw.
package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	public static final String MOD_PACKAGE = "ralbelia.lotw";
	public static Host current;
	public final IEventBus modBus = new IEventBus();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel serverLevel = new ServerLevel(server);
	public final ClientLevel clientLevel = new ClientLevel();
	public final Minecraft minecraft = new Minecraft();
	public Object mod;
	public ServerPlayer serverPlayer;
	public LocalPlayer clientPlayer;
	private final Deque<Runnable> network = new ArrayDeque<>();

	/** Queues network traffic (either way); it is delivered in order when the host flushes. */
	public static void send(Runnable delivery) {
		current.network.add(delivery);
	}

	public static Host boot() {
		Host host = new Host();
		current = host;
		host.load();
		return host;
	}

	private void load() {
		MinecraftForge.EVENT_BUS.clear();
		new FMLJavaModLoadingContext(modBus);
		List<Class<?>> classes = modClasses();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				mod = call(() -> type.getConstructor().newInstance());
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				continue;
			IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
			for (Method method : type.getDeclaredMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
					listen(bus, method);
		}
		modBus.post(new RegisterEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent(keyMappings));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context())));
		modBus.post(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8));
		serverPlayer = new ServerPlayer(serverLevel, "Dev", uuid);
		serverPlayer.m_6034_(0.5, 64, 0.5);
		serverLevel.m_7967_(serverPlayer);
		clientPlayer = new LocalPlayer(clientLevel, "Dev", uuid);
		clientPlayer.m_6034_(0.5, 64, 0.5);
		clientLevel.m_7967_(clientPlayer);
		minecraft.f_91074_ = clientPlayer;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		flush();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void listen(IEventBus bus, Method method) {
		Class type = method.getParameterTypes()[0];
		bus.addListener(type, event -> call(() -> method.invoke(null, event)));
	}

	/** Every class of the mod's package on the class path, by name, as Forge's scan finds them. */
	private static List<Class<?>> modClasses() {
		List<String> names = new ArrayList<>();
		String path = MOD_PACKAGE.replace('.', '/');
		call(() -> {
			Enumeration<URL> roots = Host.class.getClassLoader().getResources(path);
			while (roots.hasMoreElements())
				collect(new File(roots.nextElement().toURI()), MOD_PACKAGE, names);
			return null;
		});
		Collections.sort(names);
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(call(() -> Class.forName(name, false, Host.class.getClassLoader())));
		return classes;
	}

	private static void collect(File dir, String pkg, List<String> names) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File file : files)
			if (file.isDirectory())
				collect(file, pkg + "." + file.getName(), names);
			else if (file.getName().endsWith(".class"))
				names.add(pkg + "." + file.getName().substring(0, file.getName().length() - 6));
	}

	public void flush() {
		while (!network.isEmpty())
			network.poll().run();
	}

	/**
	 * Unlike Minecraft, the level's entities tick after the server END event rather than between
	 * START and END. Each player's START and END events also come back to back, with no player
	 * tick between them. The screen ticks after the client END event rather than inside the client
	 * tick.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, serverPlayer));
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
			post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			serverLevel.tickEntities();
			flush();
			post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, clientPlayer));
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, clientPlayer));
			post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			if (screen() != null)
				screen().m_86600_();
			flush();
		}
	}

	private static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	/** A physical key press: to the open screen, else to every key mapping bound to that GLFW code. */
	public void press(int key) {
		if (screen() != null)
			screen().m_7933_(key, 0, 0);
		else
			for (KeyMapping mapping : keyMappings)
				if (mapping.keyCode() == key)
					mapping.click();
		flush();
	}

	public void release(int key) {
		if (screen() == null)
			for (KeyMapping mapping : keyMappings)
				if (mapping.keyCode() == key)
					mapping.m_7249_(false);
		flush();
	}

	public Screen screen() {
		return minecraft.f_91080_;
	}

	/** Clicks a widget of the open screen, named by its field. */
	public void click(String field) {
		Screen screen = screen();
		if (screen == null)
			throw new IllegalStateException("no screen is open");
		Object widget = null;
		for (Class<?> type = screen.getClass(); widget == null && type != null; type = type.getSuperclass())
			for (Field candidate : type.getDeclaredFields())
				if (candidate.getName().equals(field)) {
					candidate.setAccessible(true);
					widget = call(() -> candidate.get(screen));
				}
		if (!(widget instanceof Button button))
			throw new IllegalArgumentException("the screen has no button " + field);
		button.m_5691_();
		flush();
	}

	/** The button fields of the open screen, in declaration order. */
	public List<String> buttons() {
		List<String> names = new ArrayList<>();
		if (screen() != null)
			for (Field field : screen().getClass().getDeclaredFields())
				if (Button.class.isAssignableFrom(field.getType()))
					names.add(field.getName());
		return names;
	}

	/** The texts and images ("image:" + texture path) the open screen draws. */
	public List<String> drawScreen() {
		GuiGraphics graphics = new GuiGraphics();
		if (screen() != null)
			screen().m_88315_(graphics, -1000, -1000, 0);
		return graphics.drawn;
	}

	/** What the overlays draw on the HUD. */
	public List<String> drawHud() {
		GuiGraphics graphics = new GuiGraphics();
		// Only the Pre event is posted and no vanilla HUD is drawn, so the list holds only what
		// Pre listeners draw. Forge also posts a Post event after the vanilla HUD.
		post(new RenderGuiEvent.Pre(graphics));
		return graphics.drawn;
	}

	/** The player's variables capability on the server (true) or the client (false). */
	@SuppressWarnings("unchecked")
	public <T> T vars(boolean server) {
		Player player = server ? serverPlayer : clientPlayer;
		for (Capability<?> cap : CapabilityManager.all()) {
			Object value = player.getCapability(cap, null).orElse(null);
			if (value != null)
				return (T) value;
		}
		return null;
	}

	public List<String> commands() {
		return server.m_129892_().takePerformed();
	}

	/** A chat command typed by the player. */
	public void say(String command) {
		server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, serverPlayer.m_20182_(), serverPlayer.m_20155_(), serverLevel, 4,
				serverPlayer.m_7755_().getString(), serverPlayer.m_5446_(), server, serverPlayer), command);
		flush();
	}

	public void give(String id) {
		// Replaces the held stack on both players at once, with a count of one. In Minecraft, the
		// server's change would reach the client only by sync.
		serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(id)));
		clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(id)));
	}

	public void offhand(String id) {
		serverPlayer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item(id)));
		clientPlayer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item(id)));
	}

	/** A right-click with the main hand: the client uses the item, then the server does. */
	public void use() {
		clientPlayer.m_21205_().m_41720_().m_7203_(clientLevel, clientPlayer, InteractionHand.MAIN_HAND);
		send(() -> serverPlayer.m_21205_().m_41720_().m_7203_(serverLevel, serverPlayer, InteractionHand.MAIN_HAND));
		flush();
	}

	/** A dropped stack one block beside the player. */
	public ItemEntity drop(String id, int count) {
		// The entity is added to the server level only. Minecraft would also spawn it in the
		// client level, so client code sees no such entity here.
		ItemEntity entity = new ItemEntity(serverLevel, serverPlayer.m_20185_() + 1, serverPlayer.m_20186_(), serverPlayer.m_20189_(), new ItemStack(item(id), count));
		serverLevel.m_7967_(entity);
		return entity;
	}

	/** A registered item; a vanilla id the registry has not seen yet becomes a plain item. */
	public static Item item(String id) {
		ResourceLocation key = new ResourceLocation(id);
		Item item = ForgeRegistries.ITEMS.getValue(key);
		// Any minecraft id, even one Minecraft does not have, becomes a new plain item with
		// default properties rather than the vanilla item of that id.
		if (item == null && key.m_135827_().equals("minecraft")) {
			item = new Item(new Item.Properties());
			ForgeRegistries.ITEMS.register(key, item);
		}
		if (item == null)
			throw new IllegalArgumentException("unknown item " + id);
		return item;
	}

	interface Call<T> {
		T run() throws Exception;
	}

	static <T> T call(Call<T> call) {
		try {
			return call.run();
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
