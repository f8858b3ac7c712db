/*
 * Registers the command path LOTW, event, spell4, shoot_nearest as nested nodes under the
 * dispatcher. Only the full path has an executor, and it passes the command source's entity to the
 * spell 4 shoot-nearest procedure.
 */
package ralbelia.lotw.command;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ralbelia.lotw.procedures.Spell4commandShootNearestProcedure;

@Mod.EventBusSubscriber
public class LOTWCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("LOTW").then(Commands.m_82127_("event").then(Commands.m_82127_("spell4").then(Commands.m_82127_("shoot_nearest").executes(arguments -> {
			// The procedure does nothing for a source without an entity.
			Spell4commandShootNearestProcedure.execute(arguments.getSource().m_81373_());
			// The command reports 0 as its result whatever the procedure did.
			return 0;
		})))));
	}
}
