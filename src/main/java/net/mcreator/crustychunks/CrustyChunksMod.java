/*
 * Boots the mod and keeps a queue of delayed server work. The constructor subscribes this instance
 * to the game event bus and attaches the item, entity and particle registers to the mod bus.
 * queueServerWork stores a Runnable with a tick count, and at the end of each server tick the
 * handler counts every entry down and runs the ones that are due.
 */
package net.mcreator.crustychunks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.crustychunks.init.CrustyChunksModEntities;
import net.mcreator.crustychunks.init.CrustyChunksModItems;
import net.mcreator.crustychunks.init.CrustyChunksModParticleTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(CrustyChunksMod.MODID)
public class CrustyChunksMod {
	public static final String MODID = "crusty_chunks";

	public CrustyChunksMod() {
		// This is needed for the instance method tick to receive ServerTickEvent; without it,
		// queued work never runs.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CrustyChunksModItems.REGISTRY.register(bus);
		CrustyChunksModEntities.REGISTRY.register(bus);
		CrustyChunksModParticleTypes.REGISTRY.register(bus);
	}

	/**
	 * All callers share this queue, and the concurrent queue lets work be added while tick
	 * iterates and removes entries through the iterator.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The action runs once, at the end of the tick-th server tick after this call; a tick of 0 or less runs at the first.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<Runnable> actions = new ArrayList<>();
			for (Iterator<AbstractMap.SimpleEntry<Runnable, Integer>> iterator = workQueue.iterator(); iterator.hasNext();) {
				AbstractMap.SimpleEntry<Runnable, Integer> work = iterator.next();
				// The count drops before it is tested, so a tick of 3 runs at the third END (3, 2,
				// 1, 0), and 0 or less runs at the first.
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0) {
					actions.add(work.getKey());
					iterator.remove();
				}
			}
			// Due actions run only after the scan, so any work they queue is first counted down at
			// the next END.
			actions.forEach(Runnable::run);
		}
	}
}
