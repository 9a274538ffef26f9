/*
 * Spot-checks two particle scale procedures: 10 gives 20, 2 gives 34.3 and 0 gives 0. It also
 * calls the engine test procedure only to show that it returns without throwing.
 */
package net.mcreator.crustychunks.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ParticleScaleProceduresTest {
	@Test
	void shockRingScalesGrowLinearlyWithAgeAndTheEngineTestDoesNothing() {
		assertEquals(20, NuclearShockRingScaleProcedure.execute(10));
		assertEquals(34.3, ShockRingParticleScaleProcedure.execute(2), 1e-9);
		assertEquals(0, ShockRingParticleScaleProcedure.execute(0));
		EngineTestProcedure.execute();
	}
}
