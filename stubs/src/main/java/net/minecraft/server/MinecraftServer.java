// Plain stand-in for a Minecraft 1.20.1 server with Forge: loads the mods found on the class path, holds one level, summons entities and ticks.
package net.minecraft.server;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
	public final Level level;
	public int tickCount;

	/**
	 * Loads the mods as Forge does: a new game event bus, the mods (and the other given mod ids) marked loaded, each
	 * {@code @Mod} class constructed, and each {@code @Mod.EventBusSubscriber} class registered on the game bus.
	 */
	public MinecraftServer(Level level, String... otherMods) throws Exception {
		this.level = level;
		MinecraftForge.EVENT_BUS = new EventBus();
		ModList.get().loaded.clear();
		ModList.get().loaded.addAll(List.of(otherMods));
		List<Class<?>> classes = classesOnClassPath();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				ModList.get().loaded.add(type.getAnnotation(Mod.class).value());
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(type);
	}

	private static List<Class<?>> classesOnClassPath() throws IOException, URISyntaxException, ClassNotFoundException {
		ClassLoader loader = MinecraftServer.class.getClassLoader();
		List<Class<?>> classes = new ArrayList<>();
		for (URL root : Collections.list(loader.getResources(""))) {
			if (!root.getProtocol().equals("file"))
				continue;
			Path base = Path.of(root.toURI());
			try (Stream<Path> files = Files.walk(base)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = base.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
		}
		return classes;
	}

	/**
	 * The real server has no summon method. This one looks the id up in the entity type registry
	 * and throws if it is unknown. It then places the new entity with the given yaw, gives a
	 * living one the named item in its main hand, and adds it to the level.
	 */
	public Entity summon(String id, double x, double y, double z, float yaw, String heldItem) {
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
		if (type == null)
			throw new IllegalArgumentException("unknown entity " + id);
		Entity entity = type.m_20615_(level);
		entity.m_6034_(x, y, z);
		entity.m_146922_(yaw);
		if (heldItem != null && entity instanceof LivingEntity living)
			living.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(heldItem))));
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * The real server's tick runs each level's full tick between the START and END posts. This one
	 * only ticks the entities of its single level, skips any removed earlier in the same tick, and
	 * drops them afterwards.
	 */
	public void tick() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Entity entity : List.copyOf(level.entities))
			if (!entity.m_213877_())
				entity.m_8119_();
		level.entities.removeIf(Entity::m_213877_);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** The example: TICKS SPEC..., SPEC = ENTITY_ID@X,Y,Z[,YAW[,HELD_ITEM_ID]] or block@X,Y,Z. */
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		for (int i = 1; i < args.length; i++) {
			String[] spec = args[i].split("@");
			String[] at = spec[1].split(",");
			double x = Double.parseDouble(at[0]), y = Double.parseDouble(at[1]), z = Double.parseDouble(at[2]);
			if (spec[0].equals("block"))
				server.level.blocks.add(BlockPos.m_274561_(x, y, z));
			else
				server.summon(spec[0], x, y, z, at.length > 3 ? Float.parseFloat(at[3]) : 0, at.length > 4 ? at[4] : null);
		}
		Map<Entity, Integer> seen = new LinkedHashMap<>();
		List<Entity> gone = new ArrayList<>();
		Map<String, List<Integer>> explosionTicks = new TreeMap<>();
		int hurtsShown = 0, explosionsShown = 0;
		for (int tick = 0; tick <= Integer.parseInt(args[0]); tick++) {
			if (tick > 0)
				server.tick();
			for (Entity entity : server.level.entities)
				if (!seen.containsKey(entity)) {
					seen.put(entity, seen.size() + 1);
					System.out.printf("tick %d: spawned %s #%d at (%.2f, %.2f, %.2f)%n", tick, name(entity), seen.get(entity), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				}
			for (Level.Hurt hurt : server.level.hurts.subList(hurtsShown, server.level.hurts.size())) {
				Entity entity = hurt.entity();
				System.out.printf("tick %d: hurt %s #%d by %s, health %s, motion (%.2f, %.2f, %.2f)%n", tick, name(entity), seen.get(entity), hurt.amount(), ((LivingEntity) entity).m_21223_(),
						entity.m_20184_().f_82479_, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_);
			}
			hurtsShown = server.level.hurts.size();
			for (Level.Explosion explosion : server.level.explosions.subList(explosionsShown, server.level.explosions.size()))
				explosionTicks.computeIfAbsent(explosion.power() + " " + explosion.interaction(), key -> new ArrayList<>()).add(tick);
			explosionsShown = server.level.explosions.size();
			for (Entity entity : seen.keySet())
				if (entity.m_213877_() && !gone.contains(entity)) {
					gone.add(entity);
					System.out.printf("tick %d: removed %s #%d%n", tick, name(entity), seen.get(entity));
				}
		}
		System.out.println("explosions by power and interaction, with the ticks of the first and last:");
		explosionTicks.forEach((key, ticks) -> System.out.printf("  %s: %d, ticks %d to %d%n", key, ticks.size(), ticks.get(0), ticks.get(ticks.size() - 1)));
		System.out.println("particles by type:");
		server.level.particles.stream().collect(Collectors.groupingBy(p -> String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) p.type())), TreeMap::new, Collectors.counting()))
				.forEach((key, count) -> System.out.println("  " + key + ": " + count));
	}

	private static String name(Entity entity) {
		return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()));
	}
}
