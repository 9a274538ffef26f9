/*
 * Drives the two blast entities and the two effect entities on the stub server and checks what
 * appears in the level's lists of explosions, particles and entities, and in the zombies' health.
 * For each blast, the tests check when it spawns its effect entity 15 blocks below, when it first
 * hurts a zombie in the open while sparing one behind a wall, and on which tick it removes itself.
 * For each effect entity, they count its fireballs and its smoke column. A last test checks two
 * gates: with explosionoverhaul marked as loaded the ring explosions stop but dust waves remain,
 * and on a client level nothing explodes or is removed.
 */
package net.mcreator.crustychunks.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.crustychunks.entity.FusionEffectEntity;
import net.mcreator.crustychunks.entity.NuclearSecondEffectEntity;
import net.mcreator.crustychunks.init.CrustyChunksModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

class BlastJobsTest {
	/**
	 * Particles are matched by identity with the registered type, so get() works only after the
	 * server has built the mod and fired its registers.
	 */
	private static long count(Level level, RegistryObject<ParticleType<?>> type) {
		return level.particles.stream().filter(p -> p.type() == type.get()).count();
	}

	/**
	 * Power is compared with ==, so the expected float must be exact, as 6.25f is.
	 */
	private static boolean exploded(Level level, float power, Level.ExplosionInteraction interaction) {
		return level.explosions.stream().anyMatch(e -> e.power() == power && e.interaction() == interaction);
	}

	private static void tick(MinecraftServer server, int times) {
		for (int i = 0; i < times; i++)
			server.tick();
	}

	@Test
	void nuclearBlastHurtsTheOpenZombieAfterHalfItsDistanceSparesTheWalledOneAndEndsAtT250() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		Entity blast = server.summon("crusty_chunks:nuclear_blast", 0, 64, 0, 0, null);
		// Both zombies are 20 blocks from the blast: the open one lies along +z, and the walled
		// one lies along +x behind the three-high wall at x 10.
		LivingEntity open = (LivingEntity) server.summon("minecraft:zombie", 0, 64, 20, 0, null);
		LivingEntity walled = (LivingEntity) server.summon("minecraft:zombie", 20, 64, 0, 0, null);
		for (int y = 64; y <= 66; y++)
			server.level.blocks.add(new BlockPos(10, y, 0));
		// After three ticks there is no ring explosion yet, but the second effect entity already
		// stands at y 49, 15 below the blast.
		tick(server, 3);
		assertTrue(server.level.explosions.isEmpty(), "the ring acts on every 4th T only");
		assertTrue(server.level.entities.stream().anyMatch(e -> e instanceof NuclearSecondEffectEntity && e.m_20186_() == 49));
		// The fourth tick brings the first ring explosion.
		tick(server, 1);
		assertFalse(server.level.explosions.isEmpty());
		// At tick 10, half the open zombie's 20-block distance in ticks, it is still at full
		// health; tick 11 takes 7 health and pushes it along +z.
		tick(server, 6);
		assertEquals(20, open.m_21223_());
		tick(server, 1);
		assertEquals(13, open.m_21223_());
		assertTrue(open.m_20184_().f_82481_ > 1.9, "pushed away from the blast");
		// The blast is still present at tick 249 and removed at tick 250.
		tick(server, 238);
		assertFalse(blast.m_213877_());
		tick(server, 1);
		assertTrue(blast.m_213877_());
		assertEquals(20, walled.m_21223_());
		// Over the run there are four kinds of explosion: power 2 with NONE, and 6.25, 18 and 10
		// with BLOCK.
		assertTrue(exploded(server.level, 2, Level.ExplosionInteraction.NONE) && exploded(server.level, 6.25f, Level.ExplosionInteraction.BLOCK)
				&& exploded(server.level, 18, Level.ExplosionInteraction.BLOCK) && exploded(server.level, 10, Level.ExplosionInteraction.BLOCK));
		assertTrue(count(server.level, CrustyChunksModParticleTypes.DUST_WAVE) > 0 && count(server.level, CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE) > 0
				&& count(server.level, CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE) > 0);
	}

	@Test
	void fusionBlastHurtsTheOpenZombieSparesTheWalledOneAndEndsAtT450() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		Entity blast = server.summon("crusty_chunks:fusion_blast", 0, 64, 0, 0, null);
		// Here the zombies are 30 blocks out, the open one along +z and the walled one along -x
		// behind a wall at x -15.
		LivingEntity open = (LivingEntity) server.summon("minecraft:zombie", 0, 64, 30, 0, null);
		LivingEntity walled = (LivingEntity) server.summon("minecraft:zombie", -30, 64, 0, 0, null);
		for (int y = 64; y <= 66; y++)
			server.level.blocks.add(new BlockPos(-15, y, 0));
		// After 15 ticks the fusion effect stands at y 49 and the open zombie is unhurt; tick 16
		// takes 7 health from it.
		tick(server, 15);
		assertTrue(server.level.entities.stream().anyMatch(e -> e instanceof FusionEffectEntity && e.m_20186_() == 49));
		assertEquals(20, open.m_21223_());
		tick(server, 1);
		assertEquals(13, open.m_21223_());
		// The blast is still present at tick 449 and removed at tick 450.
		tick(server, 433);
		assertFalse(blast.m_213877_());
		tick(server, 1);
		assertTrue(blast.m_213877_());
		assertEquals(20, walled.m_21223_());
		assertTrue(exploded(server.level, 6, Level.ExplosionInteraction.BLOCK) && exploded(server.level, 20, Level.ExplosionInteraction.BLOCK));
		assertTrue(count(server.level, CrustyChunksModParticleTypes.DUST_WAVE) > 0 && count(server.level, CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE) > 0
				&& count(server.level, CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE) > 0);
	}

	@Test
	void nuclearSecondEffectPlaysFireballsGroundSmokeAndItsSmokeColumnThenEnds() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		Entity effect = server.summon("crusty_chunks:nuclear_second_effect", 0, 64, 0, 0, null);
		// In its first 21 ticks the effect emits 520 fireball particles of the two kinds.
		tick(server, 21);
		assertEquals(26 * 20, count(server.level, CrustyChunksModParticleTypes.HUGE_FIREBALL) + count(server.level, CrustyChunksModParticleTypes.HUGE_STATIC_FIREBALL));
		tick(server, 19);
		assertTrue(count(server.level, CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE) > 0);
		// The effect is still present at tick 399 and removed at tick 400.
		tick(server, 359);
		assertFalse(effect.m_213877_());
		tick(server, 1);
		assertTrue(effect.m_213877_());
		assertEquals(60, count(server.level, CrustyChunksModParticleTypes.HUGE_SMOKE));
	}

	@Test
	void fusionEffectPlaysFireballsGroundSmokeAndItsSmokeColumnThenEnds() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		Entity effect = server.summon("crusty_chunks:fusion_effect", 0, 64, 0, 0, null);
		// In its first 18 ticks the fusion effect emits 476 fireball particles of the two kinds.
		tick(server, 18);
		assertEquals(28 * 17, count(server.level, CrustyChunksModParticleTypes.FUSION_FIREBALL) + count(server.level, CrustyChunksModParticleTypes.FUSION_STATIC_FIREBALL));
		tick(server, 22);
		assertTrue(count(server.level, CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE) > 0);
		// The fusion effect lasts longer: it is still present at tick 699 and removed at tick 700.
		tick(server, 659);
		assertFalse(effect.m_213877_());
		tick(server, 1);
		assertTrue(effect.m_213877_());
		assertEquals(90, count(server.level, CrustyChunksModParticleTypes.FUSION_SMOKE));
	}

	@Test
	void blastsMakeNoRingExplosionsWithExplosionOverhaulAndNoExplosionsNorRemovalOnAClientLevel() throws Exception {
		// The extra argument marks explosionoverhaul as loaded alongside the mods found on the
		// class path.
		MinecraftServer overhaul = new MinecraftServer(new Level(false), "explosionoverhaul");
		overhaul.summon("crusty_chunks:nuclear_blast", 0, 64, 0, 0, null);
		// The second blast is placed 1000 blocks away so the two blasts do not act on each other's
		// area.
		overhaul.summon("crusty_chunks:fusion_blast", 1000, 64, 0, 0, null);
		tick(overhaul, 20);
		assertTrue(overhaul.level.explosions.isEmpty());
		assertTrue(count(overhaul.level, CrustyChunksModParticleTypes.DUST_WAVE) > 0);
		MinecraftServer client = new MinecraftServer(new Level(true));
		Entity nuclear = client.summon("crusty_chunks:nuclear_blast", 0, 64, 0, 0, null);
		Entity fusion = client.summon("crusty_chunks:fusion_blast", 1000, 64, 0, 0, null);
		// 460 ticks passes both server-side removal ticks (250 and 450), yet on a client level
		// both blasts stay.
		tick(client, 460);
		assertTrue(client.level.explosions.isEmpty());
		assertFalse(nuclear.m_213877_() || fusion.m_213877_());
	}
}
