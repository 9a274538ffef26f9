/*
 * Returns a scale that grows linearly with age by a factor of 17.15, so age 2 gives 34.3.
 */
package net.mcreator.crustychunks.procedures;

public class ShockRingParticleScaleProcedure {
	public static double execute(double age) {
		return 17.15 * age;
	}
}
