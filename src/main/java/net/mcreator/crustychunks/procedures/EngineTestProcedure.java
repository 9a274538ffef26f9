/*
 * Declares a procedure class whose static execute method takes no arguments.
 */
package net.mcreator.crustychunks.procedures;

public class EngineTestProcedure {

	public static void execute() {
	}
}
