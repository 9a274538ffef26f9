/*
 * Returns a scale that grows linearly with age at twice its value, so age 5 gives 10.
 */
package net.mcreator.crustychunks.procedures;

public class NuclearShockRingScaleProcedure {
	public static double execute(double age) {
		return 2 * age;
	}
}
