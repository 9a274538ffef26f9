// Plain stand-in for Minecraft 1.20.1: a flat level, solid below y = 64 and at the blocks placed in it; explosions, particles and hurts are recorded, not simulated.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
	public final List<Entity> entities = new ArrayList<>();
	public final Set<BlockPos> blocks = new HashSet<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	public final List<Hurt> hurts = new ArrayList<>();
	private final boolean clientSide;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	private boolean solid(BlockPos pos) {
		return pos.y() < 64 || blocks.contains(pos);
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = 64;
		for (BlockPos pos : blocks)
			if (pos.x() == x && pos.z() == z)
				top = Math.max(top, pos.y() + 1);
		return top;
	}

	/** Walks the ray in steps of a tenth of a block and stops in the first solid block. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 ray = context.to().m_82546_(context.from());
		int steps = Math.max(1, (int) Math.ceil(Math.sqrt(ray.f_82479_ * ray.f_82479_ + ray.f_82480_ * ray.f_82480_ + ray.f_82481_ * ray.f_82481_) * 10));
		for (int i = 0; i <= steps; i++) {
			Vec3 at = context.from().m_82549_(ray.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
			// The hit point is the first sample inside the block, up to a tenth of a block past
			// the face the game would report.
			if (solid(pos))
				return new BlockHitResult(at, pos, false);
		}
		return new BlockHitResult(context.to(), BlockPos.m_274561_(context.to().f_82479_, context.to().f_82480_, context.to().f_82481_), true);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		// Only the entity's feet position is tested against the box, where the game tests the
		// entity's bounding box.
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> !e.m_213877_() && box.m_82390_(new Vec3(e.m_20185_(), e.m_20186_(), e.m_20189_())) && filter.test(e)).toList();
	}

	@Override
	public RegistryAccess m_9598_() {
		return new RegistryAccess();
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(new Particle(particle, x, y, z));
	}

	public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		explosions.add(new Explosion(x, y, z, power, interaction));
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	public enum ExplosionInteraction {
		NONE, BLOCK
	}

	public record Explosion(double x, double y, double z, float power, ExplosionInteraction interaction) {
	}

	public record Particle(ParticleOptions type, double x, double y, double z) {
	}

	public record Hurt(Entity entity, float amount) {
	}
}
