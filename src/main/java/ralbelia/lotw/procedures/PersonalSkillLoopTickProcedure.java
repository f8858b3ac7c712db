/*
 * Provides a tick entry point whose execute method has an empty body and changes no player state.
 */
package ralbelia.lotw.procedures;

public class PersonalSkillLoopTickProcedure {
	public static void execute() {
	}
}
