// Stand-in host's console (not the mod): how a person runs the mod. One verb a line on standard input:
// tick [N], press CODE, release CODE (GLFW key codes), click FIELD, screen, hud, vars [FIELD...], commands,
// say /COMMAND, give ITEM, offhand ITEM, use, drop ITEM [COUNT], quit.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Console {
	public static void main(String[] args) throws IOException {
		Host host = Host.boot();
		System.out.println("loaded " + host.mod.getClass().getName() + "; player " + host.serverPlayer.m_7755_().getString() + " logged in ("
				+ host.keyMappings.size() + " key mappings)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			if (words[0].equals("quit"))
				break;
			System.out.println("> " + line.trim());
			Screen before = host.screen();
			try {
				run(host, words, line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			if (host.screen() != before)
				System.out.println("screen now: " + describe(host));
		}
	}

	private static void run(Host host, String[] words, String line) {
		switch (words[0]) {
			case "tick" -> {
				int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				host.tick(n);
				System.out.println("ticked " + n);
			}
			case "press" -> {
				host.press(Integer.parseInt(words[1]));
				System.out.println("pressed " + words[1]);
			}
			case "release" -> {
				host.release(Integer.parseInt(words[1]));
				System.out.println("released " + words[1]);
			}
			case "click" -> {
				host.click(words[1]);
				System.out.println("clicked " + words[1]);
			}
			case "screen" -> {
				System.out.println(describe(host));
				if (host.screen() != null) {
					System.out.println("drawn: " + host.drawScreen());
					System.out.println("buttons: " + host.buttons());
				}
			}
			case "hud" -> System.out.println("hud: " + host.drawHud());
			case "vars" -> vars(host, Arrays.asList(words).subList(1, words.length));
			case "commands" -> host.commands().forEach(command -> System.out.println("  " + command));
			case "say" -> {
				host.say(line.substring(3).trim());
				System.out.println("said " + line.substring(3).trim());
			}
			case "give" -> {
				host.give(words[1]);
				System.out.println("main hand: " + words[1]);
			}
			case "offhand" -> {
				host.offhand(words[1]);
				System.out.println("off hand: " + words[1]);
			}
			case "use" -> {
				host.use();
				System.out.println("used " + ForgeRegistries.ITEMS.getKey(host.serverPlayer.m_21205_().m_41720_()));
			}
			case "drop" -> {
				int count = words.length > 2 ? Integer.parseInt(words[2]) : 1;
				host.drop(words[1], count);
				System.out.println("dropped " + count + " " + words[1]);
			}
			default -> System.out.println("unknown verb " + words[0]);
		}
	}

	private static String describe(Host host) {
		Screen screen = host.screen();
		if (screen != null)
			return screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\"";
		Object menu = host.serverPlayer.f_36096_;
		return menu == null ? "none" : "none (menu " + menu.getClass().getSimpleName() + " open on the server, no screen registered for it)";
	}

	private static void vars(Host host, List<String> names) {
		Object server = host.vars(true), client = host.vars(false);
		for (Field field : server.getClass().getFields())
			if (names.isEmpty() || names.contains(field.getName()))
				System.out.println("  " + field.getName() + ": server=" + show(Host.call(() -> field.get(server))) + " client=" + show(Host.call(() -> field.get(client))));
	}

	private static String show(Object value) {
		return value instanceof ItemStack stack ? ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() : String.valueOf(value);
	}
}
