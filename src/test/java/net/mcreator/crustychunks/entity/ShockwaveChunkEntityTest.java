/*
 * Runs a shockwave chunk on the stub server twice. In open air it keeps flying along +z, leaves
 * shock particles, and is removed on tick 200. Aimed at a block 10 ahead, it is removed on impact,
 * and four explosions follow a little over 25 ticks later.
 */
package net.mcreator.crustychunks.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.crustychunks.init.CrustyChunksModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

class ShockwaveChunkEntityTest {
	@Test
	void chunkFlyingOnOpenGroundMakesShockParticlesAndIsRemovedAtT200() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		// The chunk travels along +z from its summon point and has reached z 198 after 199 ticks.
		Entity chunk = server.summon("crusty_chunks:shockwave_chunk", 0, 64, 0, 0, null);
		for (int i = 0; i < 199; i++)
			server.tick();
		assertFalse(chunk.m_213877_());
		assertEquals(198, chunk.m_20189_(), 1e-6);
		assertTrue(server.level.particles.stream().anyMatch(p -> p.type() == CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()));
		server.tick();
		assertTrue(chunk.m_213877_());
	}

	@Test
	void chunkMeetingABlockIsRemovedAtOnceAndItsFourBlastsComeInThe28thTo30thTickFromTheHit() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		// This block sits in the chunk's path, 10 blocks along +z at the same height.
		server.level.blocks.add(new BlockPos(0, 64, 10));
		Entity chunk = server.summon("crusty_chunks:shockwave_chunk", 0, 64, 0, 0, null);
		while (!chunk.m_213877_() && server.tickCount < 20)
			server.tick();
		// The loop stops on the tick the chunk is removed, so 11 is the hit tick; the cap of 20
		// only ends a run where the chunk never hits.
		assertEquals(11, server.tickCount);
		// Through tick 37 nothing has exploded; the three ticks after that bring all four
		// explosions.
		for (int i = 0; i < 26; i++)
			server.tick();
		assertTrue(server.level.explosions.isEmpty());
		for (int i = 0; i < 3; i++)
			server.tick();
		// The list must match in order: the blast at the block centre comes first, then three
		// stacked above it at +8, +13.5 and +20.5, all with NONE, which in the game breaks no
		// blocks.
		assertEquals(List.of(new Level.Explosion(0.5, 64.5, 10.5, 7, Level.ExplosionInteraction.NONE), new Level.Explosion(0.5, 72.5, 10.5, 5, Level.ExplosionInteraction.NONE),
				new Level.Explosion(0.5, 78, 10.5, 6, Level.ExplosionInteraction.NONE), new Level.Explosion(0.5, 85, 10.5, 7, Level.ExplosionInteraction.NONE)), server.level.explosions);
	}
}
