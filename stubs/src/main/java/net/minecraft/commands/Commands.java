// Stand-in for Minecraft 1.20.1 (host, not the mod): the command dispatcher. Every command text is recorded; those whose first word is a
// registered command run, the vanilla ones (execute, tp, summon, data, tag, ...) are only recorded.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final List<String> performed = new ArrayList<>();

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	public int m_230957_(CommandSourceStack source, String command) {
		String text = command.startsWith("/") ? command.substring(1) : command;
		performed.add(text);
		if (!dispatcher.knows(text.split(" ")[0]))
			return 0;
		try {
			return dispatcher.execute(text, source);
		} catch (CommandSyntaxException e) {
			performed.add("! " + e.getMessage());
			return 0;
		}
	}

	/** Host: the command texts performed since the last call. */
	public List<String> takePerformed() {
		List<String> taken = new ArrayList<>(performed);
		performed.clear();
		return taken;
	}
}
